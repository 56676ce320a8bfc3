/*
 * Binds WalletFragment's view fields from an inflated layout and clears them again. The
 * constructor looks each id up in source and writes the typed view straight into the fragment's
 * field, and unbind nulls those same fields once. The fragment's fields hold views only between
 * construction and unbind. Every id listed must exist in the layout with the stated type. There
 * are no click listeners, so unbind has nothing to detach.
 */
package com.melrilin.punch.app.wallet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.Utils;

/**
 * The instance is the Unbinder for these fields; calling unbind is what releases the fragment's
 * references to its views.
 */
public class WalletFragment_ViewBinding implements Unbinder {
    /**
     * unbind nulls this field, and a null target marks the bindings as cleared.
     */
    public WalletFragment target;

    /**
     * Views may only be touched on the main thread, which the annotation declares for the
     * constructor.
     */
    @UiThread
    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing or its view
        // has another class, and the third argument names the field in that message. A failure
        // partway leaves the earlier fields set and the later ones untouched. The fields are
        // assigned directly, so they cannot be private in WalletFragment.
        target.clYuanbao = Utils.findRequiredViewAsType(source, R.id.clYuanbao, "field 'clYuanbao'", ConstraintLayout.class);
        target.imgMineHead = Utils.findRequiredViewAsType(source, R.id.imgMineHead, "field 'imgMineHead'", ImageView.class);
        target.imgSetting = Utils.findRequiredViewAsType(source, R.id.imgSetting, "field 'imgSetting'", ImageView.class);
        target.linearPolicy = Utils.findRequiredViewAsType(source, R.id.linearPolicy, "field 'linearPolicy'", LinearLayout.class);
        target.linearYuanbao = Utils.findRequiredViewAsType(source, R.id.linearYuanbao, "field 'linearYuanbao'", LinearLayout.class);
        target.mineBindWechatTv = Utils.findRequiredViewAsType(source, R.id.mineBindWechatTv, "field 'mineBindWechatTv'", TextView.class);
        target.mineHeadLayout = Utils.findRequiredViewAsType(source, R.id.mineHeadLayout, "field 'mineHeadLayout'", ConstraintLayout.class);
        target.noteLayout2 = Utils.findRequiredViewAsType(source, R.id.noteLayout2, "field 'noteLayout2'", RelativeLayout.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
        // Taken as a plain ViewGroup, so any container class in the layout satisfies this lookup.
        target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottomAdContainer, "field 'bottomAdContainer'", ViewGroup.class);
        target.levelProgressBar = Utils.findRequiredViewAsType(source, R.id.levelProgressBar, "field 'levelProgressBar'", ProgressBar.class);
        target.levelProgressTv = Utils.findRequiredViewAsType(source, R.id.levelProgressTv, "field 'levelProgressTv'", TextView.class);
        target.noteContent2 = Utils.findRequiredViewAsType(source, R.id.noteContent2, "field 'noteContent2'", TextView.class);
        target.noteTitle2 = Utils.findRequiredViewAsType(source, R.id.noteTitle2, "field 'noteTitle2'", TextView.class);
        target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", ImageView.class);
        // The field and id names must match the fragment and layout spelling exactly as written,
        // recyclerViewYuanbap and tvWitDraw included.
        target.recyclerViewYuanbap = Utils.findRequiredViewAsType(source, R.id.recyclerViewYuanbap, "field 'recyclerViewYuanbap'", RecyclerView.class);
        target.tvWitDraw = Utils.findRequiredViewAsType(source, R.id.tvWitDraw, "field 'tvWitDraw'", TextView.class);
        target.noteLayout1 = Utils.findRequiredViewAsType(source, R.id.noteLayout1, "field 'noteLayout1'", LinearLayout.class);
        target.tvWithdrawPolicy = Utils.findRequiredViewAsType(source, R.id.tvWithdrawPolicy, "field 'tvWithdrawPolicy'", TextView.class);
        target.tvYuanbao = Utils.findRequiredViewAsType(source, R.id.tvYuanbao, "field 'tvYuanbao'", TextView.class);
        target.tvYuanbaoCash = Utils.findRequiredViewAsType(source, R.id.tvYuanbaoCash, "field 'tvYuanbaoCash'", TextView.class);
        target.tvYuanbaoCashBox = Utils.findRequiredViewAsType(source, R.id.tvYuanbaoCashBox, "field 'tvYuanbaoCashBox'", TextView.class);
        target.noteTitle1 = Utils.findRequiredViewAsType(source, R.id.noteTitle1, "field 'noteTitle1'", TextView.class);
        target.noteStatus = Utils.findRequiredViewAsType(source, R.id.noteStatus, "field 'noteStatus'", TextView.class);
        target.noteStatus1 = Utils.findRequiredViewAsType(source, R.id.noteStatus1, "field 'noteStatus1'", TextView.class);
        target.noteStatus2 = Utils.findRequiredViewAsType(source, R.id.noteStatus2, "field 'noteStatus2'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call through so these fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        WalletFragment target = this.target;
        // A second call throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above fails on every later call.
        this.target = null;

        // This list must mirror every field the constructor sets; a field left out here keeps
        // holding its view after unbind.
        target.clYuanbao = null;
        target.imgMineHead = null;
        target.imgSetting = null;
        target.linearPolicy = null;
        target.linearYuanbao = null;
        target.mineBindWechatTv = null;
        target.mineHeadLayout = null;
        target.noteLayout2 = null;
        target.tvLevel = null;
        target.tvUserId = null;
        target.bottomAdContainer = null;
        target.levelProgressBar = null;
        target.levelProgressTv = null;
        target.noteContent2 = null;
        target.noteTitle2 = null;
        target.read = null;
        target.recyclerViewYuanbap = null;
        target.tvWitDraw = null;
        target.noteLayout1 = null;
        target.tvWithdrawPolicy = null;
        target.tvYuanbao = null;
        target.tvYuanbaoCash = null;
        target.tvYuanbaoCashBox = null;
        target.noteTitle1 = null;
        target.noteStatus = null;
        target.noteStatus1 = null;
        target.noteStatus2 = null;
    }
}
