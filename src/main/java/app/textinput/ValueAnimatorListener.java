/*
 * Applies animator frames to icon views: kind 0 fades a ClearTextIcon, kind 1 scales it, and any
 * other kind fades a DraftPair icon. The target is declared as LoginButtonHost, but each branch
 * casts it to a concrete type, so kind must match the object passed in, and the animator must
 * produce Float values.
 */
package app.textinput;

import android.animation.ValueAnimator;
import android.view.View;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener{

    public final LoginButtonHost target;
    public final int kind;

    public ValueAnimatorListener(LoginButtonHost target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator){

        switch (this.kind){
            case 0:

                ClearTextIcon h = (ClearTextIcon) this.target;
                Object animatedValue = animator.getAnimatedValue();
                h.iconView.setAlpha(((Float) animatedValue));
                break;
            case 1:

                ClearTextIcon h2 = (ClearTextIcon) this.target;
                Object animatedValue2 = animator.getAnimatedValue();
                float floatValue2 = ((Float) animatedValue2).floatValue();
                View view2 = h2.iconView;
                // The same value on both axes keeps the icon's proportions; 0.5 halves width and
                // height alike.
                view2.setScaleX(floatValue2);
                view2.setScaleY(floatValue2);
                break;
            default:

                DraftPair h3 = (DraftPair) this.target;
                Object animatedValue3 = animator.getAnimatedValue();
                h3.iconView.setAlpha(((Float) animatedValue3));
        }

    }

}
