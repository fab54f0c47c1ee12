/*
 * Holds typed references to the views of intro_lay, including two nested bindings over the
 * included mainNative and mainNativeFull children. inflate creates the tree with attachToParent
 * false, optionally adds it to parent, then calls bind. bind checks fourteen ids in a fixed order,
 * from center_lay to scroll2, and reports the first absent one through a NullPointerException. The
 * nested bindings run their own checks on the child view they receive, so a view missing inside
 * them surfaces with their inner id instead.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class IntroLayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout centerLay;

    @NonNull
    public final ConstraintLayout conNext;

    @NonNull
    public final TextView continuetxt;

    @NonNull
    public final RelativeLayout fullScreenRl;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView introDescription;

    @NonNull
    public final ConstraintLayout introGuidRl;

    @NonNull
    public final TextView introTitle;

    @NonNull
    public final LinearLayout linear;

    /**
     * Not a view but the binding built over the mainNative child; its own fields reach the views
     * inside that child.
     */
    @NonNull
    public final MainSmallNativeBottomButtonBinding mainNative;

    /**
     * Binding over the mainNativeFull child, built by MainFullNativeBinding.bind during this
     * class's bind.
     */
    @NonNull
    public final MainFullNativeBinding mainNativeFull;

    @NonNull
    public final ImageView scroll0;

    @NonNull
    public final ImageView scroll1;

    @NonNull
    public final ImageView scroll2;

    /**
     * Private: instances come only from bind, which passes the root plus the fourteen checked
     * children.
     */
    private IntroLayBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout centerLay, @NonNull ConstraintLayout conNext,
                            @NonNull TextView continuetxt, @NonNull RelativeLayout fullScreenRl,
                            @NonNull ImageView imgLogo, @NonNull TextView introDescription,
                            @NonNull ConstraintLayout introGuidRl, @NonNull TextView introTitle,
                            @NonNull LinearLayout linear,
                            @NonNull MainSmallNativeBottomButtonBinding mainNative,
                            @NonNull MainFullNativeBinding mainNativeFull, @NonNull ImageView scroll0,
                            @NonNull ImageView scroll1, @NonNull ImageView scroll2) {
        this.rootView = rootView;
        this.centerLay = centerLay;
        this.conNext = conNext;
        this.continuetxt = continuetxt;
        this.fullScreenRl = fullScreenRl;
        this.imgLogo = imgLogo;
        this.introDescription = introDescription;
        this.introGuidRl = introGuidRl;
        this.introTitle = introTitle;
        this.linear = linear;
        this.mainNative = mainNative;
        this.mainNativeFull = mainNativeFull;
        this.scroll0 = scroll0;
        this.scroll1 = scroll1;
        this.scroll2 = scroll2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroLayBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root with addView only on request, so parent only lends
        // layout parameters. Requesting attachment with a null parent throws at addView.
        View root = inflater.inflate(R.layout.intro_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroLayBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // id is assigned before each lookup and keeps its value after a break, so the code after
        // the block knows which lookup failed. For example, if introGuidRl is absent, the first
        // six lookups succeed, the seventh breaks out, and the exception names introGuidRl.
        missingId: {
            id = R.id.center_lay;
            ConstraintLayout centerLay = ViewBindings.findChildViewById(rootView, id);
            if (centerLay == null) {
                break missingId;
            }

            id = R.id.conNext;
            ConstraintLayout conNext = ViewBindings.findChildViewById(rootView, id);
            if (conNext == null) {
                break missingId;
            }

            id = R.id.continuetxt;
            TextView continuetxt = ViewBindings.findChildViewById(rootView, id);
            if (continuetxt == null) {
                break missingId;
            }

            id = R.id.fullScreenRl;
            RelativeLayout fullScreenRl = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenRl == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.intro_description;
            TextView introDescription = ViewBindings.findChildViewById(rootView, id);
            if (introDescription == null) {
                break missingId;
            }

            id = R.id.introGuidRl;
            ConstraintLayout introGuidRl = ViewBindings.findChildViewById(rootView, id);
            if (introGuidRl == null) {
                break missingId;
            }

            id = R.id.intro_title;
            TextView introTitle = ViewBindings.findChildViewById(rootView, id);
            if (introTitle == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.mainNative;
            View mainNative = ViewBindings.findChildViewById(rootView, id);
            if (mainNative == null) {
                break missingId;
            }
            // Runs the nested layout's own bind on the found child. A view missing inside it
            // throws from there, naming that inner id, before later outer lookups such as
            // mainNativeFull run.
            MainSmallNativeBottomButtonBinding binding_mainNative = MainSmallNativeBottomButtonBinding.bind(mainNative);

            id = R.id.mainNativeFull;
            View mainNativeFull = ViewBindings.findChildViewById(rootView, id);
            if (mainNativeFull == null) {
                break missingId;
            }
            // Same for mainNativeFull: its inner checks finish before scroll0, scroll1 and scroll2
            // are searched.
            MainFullNativeBinding binding_mainNativeFull = MainFullNativeBinding.bind(mainNativeFull);

            id = R.id.scroll0;
            ImageView scroll0 = ViewBindings.findChildViewById(rootView, id);
            if (scroll0 == null) {
                break missingId;
            }

            id = R.id.scroll1;
            ImageView scroll1 = ViewBindings.findChildViewById(rootView, id);
            if (scroll1 == null) {
                break missingId;
            }

            id = R.id.scroll2;
            ImageView scroll2 = ViewBindings.findChildViewById(rootView, id);
            if (scroll2 == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
            // therefore fails with a ClassCastException only once every child was found.
            return new IntroLayBinding((ConstraintLayout) rootView, centerLay, conNext, continuetxt,
                    fullScreenRl, imgLogo, introDescription, introGuidRl, introTitle, linear,
                    binding_mainNative, binding_mainNativeFull, scroll0, scroll1, scroll2);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // This line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
