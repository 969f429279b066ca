package com.garnolor.spurerp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;

public class MyViewAnimator {

    // Used to fade in a view with a duration of 250 ms
    public static void FadeIn(@NonNull View view) {
        view.setVisibility(View.GONE); // Reset to gone before showing the view again
        view.setVisibility(View.VISIBLE);
        // Alpha is set to 0 even if the view was already visible, so the fade always starts fully
        // transparent.
        view.setAlpha(0);
        view.animate()
                .setListener(null)
                .setDuration(250)
                .alpha(1);
    }

    // Used to fade in a view with a custom duration
    public static void FadeIn(@NonNull View view, long duration) {
        view.setVisibility(View.GONE); // Reset to gone before showing the view again
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        view.animate()
                .setListener(null)
                .setDuration(duration)
                .alpha(1);
    }

    // Used to fade out a view with a duration of 250 ms
    public static void FadeOut(final View view) {
        view.animate()
                .alpha(0)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hides the view only after it has become transparent, so it does not
                        // vanish abruptly.
                        view.setVisibility(View.GONE);
                        // Alpha is restored while the view is GONE, so the next show starts
                        // opaque. The listener is cleared because animate() is shared per view and
                        // later animations would otherwise hide it again.
                        view.animate().alpha(1).setListener(null);
                    }
                });
    }

    // Used to fade out a view with a custom duration
    public static void FadeOut(final View view, long duration) {
        view.animate()
                .alpha(0)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                        // Same reset as in the 250 ms version: restore alpha and drop this
                        // listener.
                        view.animate().alpha(1).setListener(null);
                    }
                });
    }

    // Code for expanding and collapsing a view
    public static void expand(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The full height is captured before the height is shrunk below.
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the height reverts to WRAP_CONTENT, so the view can still resize with
                // its content afterwards.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Duration example: 300px at density 2.0 is 150dp, so the animation takes 150 ms.
        v.startAnimation(a);
    }

    public static  void collapse(View v) {
        // Uses the last measured height, so the view must already have been laid out; an
        // unmeasured view gives 0 and nothing animates.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Example: with initialHeight 200 and interpolatedTime 0.25, the height is 200
                    // - 50 = 150. The height is not restored when collapse ends, and expand()
                    // overwrites it.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    // TODO: Provide the duration param as well for expand and collapse
}
