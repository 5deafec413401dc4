/*
 * Carries the Android resource ids a native ad view needs: the layout to inflate, plus the ids of
 * child views such as title, icon, media and call-to-action. Builder collects the ids through
 * chained setters, and build copies them into an AdLayout. Only the layout id is required; any id
 * left unset stays 0.
 */
package ads.mediation;

/**
 * The fields are public and mutable, so they can be read and changed directly as well as read
 * through the getters.
 */
public class AdLayout {
  public int ctaId;
  public int headlineId;
  public int ratingId;
  public int bodyId;
  public int extraId;
  public int privacyId;

  public int advertiserId;
  public int iconId;
  public int layoutId;
  public int mediaId;

  public int priceId;
  public int closeId;
  public int titleId;

  /**
   * Copies each id from the builder as an int, so later changes to the builder do not affect this
   * AdLayout.
   */
  public AdLayout(Builder builder) {
    layoutId = builder.layoutId;
    titleId = builder.titleId;
    iconId = builder.iconId;
    bodyId = builder.bodyId;
    ctaId = builder.ctaId;
    mediaId = builder.mediaId;
    ratingId = builder.ratingId;
    headlineId = builder.headlineId;
    priceId = builder.priceId;
    advertiserId = builder.advertiserId;
    closeId = builder.closeId;
    privacyId = builder.privacyId;
    extraId = builder.extraId;
  }

  public int getTitleId() {
    return titleId;
  }

  public int getIconId() {
    return iconId;
  }

  public int getLayoutId() {
    return layoutId;
  }

  public int getMediaId() {
    return mediaId;
  }

  public int getCloseId() {
    return closeId;
  }

  public int getCtaId() {
    return ctaId;
  }

  public int getHeadlineId() {
    return headlineId;
  }

  public int getRatingId() {
    return ratingId;
  }

  public int getBodyId() {
    return bodyId;
  }

  public int getExtraId() {
    return extraId;
  }

  public int getAdvertiserId() {
    return advertiserId;
  }

  public int getPriceId() {
    return priceId;
  }

  public int getPrivacyId() {
    return privacyId;
  }

  /**
   * Each setter stores its id and returns this, so calls chain, e.g. new
   * Builder().setLayoutId(l).setTitleId(t).build().
   */
  public static class Builder {
    public int ctaId;
    public int headlineId;
    public int ratingId;
    public int bodyId;
    public int extraId;
    public int advertiserId;
    public int iconId;
    public int layoutId;
    public int mediaId;
    public int priceId;
    public int privacyId;
    public int closeId;
    public int titleId;

    public Builder setCtaId(int ctaId) {
      this.ctaId = ctaId;
      return this;
    }


    public Builder setHeadlineId(int headlineId) {
      this.headlineId = headlineId;
      return this;
    }


    public Builder setRatingId(int ratingId) {
      this.ratingId = ratingId;
      return this;
    }


    public Builder setBodyId(int bodyId) {
      this.bodyId = bodyId;
      return this;
    }


    public Builder setExtraId(int extraId) {
      this.extraId = extraId;
      return this;
    }


    public Builder setPrivacyId(int privacyId) {
      this.privacyId = privacyId;
      return this;
    }


    public Builder setAdvertiserId(int advertiserId) {
      this.advertiserId = advertiserId;
      return this;
    }

    public Builder setIconId(int iconId) {
      this.iconId = iconId;
      return this;
    }

    public Builder setLayoutId(int layoutId) {
      this.layoutId = layoutId;
      return this;
    }

    public Builder setMediaId(int mediaId) {
      this.mediaId = mediaId;
      return this;
    }

    public Builder setPriceId(int priceId) {
      this.priceId = priceId;
      return this;
    }

    public Builder setCloseId(int closeId) {
      this.closeId = closeId;
      return this;
    }

    public Builder setTitleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    /**
     * Only layoutId is checked, and only against 0, which is never a valid Android resource id.
     * Any other id left at 0 passes through unchanged.
     */
    public AdLayout build() {
      if (layoutId == 0) {
        throw new RuntimeException("layout id must be not null");
      }
      return new AdLayout(this);
    }
  }

}
