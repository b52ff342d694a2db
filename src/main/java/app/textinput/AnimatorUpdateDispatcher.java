/*
 * Passes each animation frame from a ValueAnimator to one of four kinds of target, chosen by the
 * integer kind fixed at construction: a TextInputLayout, a FadeController, a FadingDrawables pair
 * or, for any other kind, a BottomSheetBehavior. Each branch casts target to its own type, so kind
 * and target must be paired correctly or the first frame fails with a ClassCastException. Every
 * branch reads the animated value as a Float, so the animator must produce floats.
 */
package app.textinput;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.effects.FadeController;
import app.overlay.FadingDrawables;
import app.shape.ShapeState;
import app.shape.ShapeStateDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation){

        switch (this.kind) {
            case 0:
                TextInputLayout target0 = (TextInputLayout) this.target;
                float fraction = (Float) animation.getAnimatedValue();
                target0.R0.setFraction(fraction);
                break;
            case 1:

                FadeController bi = (FadeController) this.target;
                // A controller already marked cancelled stops its own animator on the next frame
                // and gets no further updates.
                if (bi.cancelled)
                    bi.animator.cancel();
                else {
                    // The stored fraction runs opposite to the animator: an animated value of 0.25
                    // stores 0.75.
                    bi.fraction = 1.0F - (Float) animation.getAnimatedValue();
                    if (!bi.cancelled)
                        bi.view.postInvalidate();
                }
                break;
            case 2:

                // Maps a 0..1 value onto 0..255 alpha; the cast truncates, so 0.5 gives 127, not
                // 128.
                int alpha = (int)((float)((Float)animation.getAnimatedValue()) * 255.0F);
                FadingDrawables targer = (FadingDrawables) this.target;
                targer.firstDrawable.setAlpha(alpha);
                targer.secondDrawable.setAlpha(alpha);
                targer.hostView.invalidate();
                break;
            default:
                float animatedValue = (Float) animation.getAnimatedValue();
                BottomSheetBehavior targer3 = (BottomSheetBehavior) this.target;
                ShapeStateDrawable drawable = targer3.i;
                // With no drawable the frame is ignored.
                if (drawable != null) {
                    ShapeState shapeAppearance = drawable.state;
                    // Equal values are skipped, so the drawable is only marked dirty and
                    // invalidated when the interpolation actually changes.
                    if (shapeAppearance.interpolation != animatedValue) {
                        shapeAppearance.interpolation = animatedValue;
                        drawable.dirty = true;
                        drawable.invalidateSelf();
                    }
                }

        }
    }
}
