// Stand-in for the MoPub SDK (not on Maven Central): no network; an ad unit id in MoPub's form
// (32 hex digits) fills with a placeholder ad, another answers no fill.
package com.mopub.nativeads;

public class ViewBinder {

    final int layoutId;
    final int titleId;
    final int textId;
    final int callToActionId;
    final int iconImageId;

    ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        callToActionId = builder.callToActionId;
        iconImageId = builder.iconImageId;
    }

    public static final class Builder {
        final int layoutId;
        int titleId;
        int textId;
        int callToActionId;
        int iconImageId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
