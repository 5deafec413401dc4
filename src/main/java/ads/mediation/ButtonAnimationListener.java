package ads.mediation;

import android.animation.ValueAnimator;

import com.briveto.admodule.CustomButton;

/**
 * On each animation frame, shifts CustomButton's shader sideways by the animator's current value
 * and redraws the button, so the shader slides across it. The animator must produce float values,
 * because getAnimatedValue is cast to float.
 */
public class ButtonAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final CustomButton button;

  public ButtonAnimationListener(CustomButton customButton) {
    button = customButton;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {

    CustomButton.setTranslateOffset(
            button,
        (float) animation.getAnimatedValue());

    CustomButton.getShaderMatrix(button)
            .setTranslate(CustomButton.getTranslateOffset(button), 0f);

    CustomButton.getShader(button).setLocalMatrix(CustomButton.getShaderMatrix(button));
    // postInvalidate can be called from a non-UI thread, unlike invalidate.
    button.postInvalidate();
  }
}
