/*
 * Shows a full-width window pinned to the bottom of the screen, with an image that plays a frame
 * animation. onCreate sizes the window and starts the animation kept in the drawable field, and
 * onDestroy stops it.
 */
package com.lf.callshow.treasure.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.lf.callshow.treasure.R

class LDUsageDialogActivity : AppCompatActivity() {
    @JvmField
    var drawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lf_activity_usage_dialog)

        window.setGravity(Gravity.BOTTOM)

        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        val imageView = findViewById<ImageView>(R.id.iv_usage_anim)
        // The cast throws if the image's drawable is not an AnimationDrawable, so the layout must
        // give this view an animation-list as its source.
        drawable = imageView.drawable as AnimationDrawable
        drawable?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe calls cover a null field, which happens if onCreate failed before the assignment.
        if (drawable?.isRunning == true) {
            drawable?.stop()
        }
    }
}
