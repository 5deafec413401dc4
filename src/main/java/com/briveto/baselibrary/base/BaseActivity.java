/*
 * Base activity that sets the subclass layout, then registers itself with the event bus manager
 * and ad initializer on create. On destroy it unsubscribes, then strips listeners from and cancels
 * the animators and animator sets that subclasses placed in its lists. It also holds one lazily
 * created progress dialog that showProgressDialog and dismissProgressDialog share. The only
 * abstract method a subclass must supply is getLayoutId.
 */
package com.briveto.baselibrary.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.briveto.baselibrary.R;

import lib.adkit.sdk.core.init.AdInitializer;
import d.t.c.store.EventBusManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    public PackageManager packageManager;
    /**
     * Subclasses add animators here so onDestroy can cancel them; null entries are skipped.
     */
    public List<Animator> animators = new ArrayList();
    public List<AnimatorSet> animatorSets = new ArrayList();
    public Handler handler = new Handler();

    public Dialog progressDialog = null;
    public Dialog dialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        EventBusManager.getInstance().register(this);
        AdInitializer.getInstance().attach(this);
        packageManager = getPackageManager();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unsubscribe(this);

        for (Animator animator : animators) {
            if (animator != null) {
                // Listeners are removed before cancel so the cancel and end callbacks that cancel
                // fires do not reach the destroyed activity.
                animator.removeAllListeners();
                animator.cancel();
            }
        }


        for (AnimatorSet animatorSet : animatorSets) {
            if (animatorSet != null) {
                animatorSet.removeAllListeners();
                animatorSet.cancel();
            }
        }
    }

    public void dismissProgressDialog() {
        // While the activity is finishing, the dialog is left alone.
        if (isFinishing()) {
            return;
        } else {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        // Created once, with an empty title and cancelable true, then reused on later calls.
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(this, "", getString(R.string.loading), false, true);
        progressDialog.show();
    }

    public abstract int getLayoutId();

    /**
     * Empty String-event subscriber that subclasses can override to react to posted actions.
     */
    @Subscribe
    public void onEvent(String action) {

    }

}
