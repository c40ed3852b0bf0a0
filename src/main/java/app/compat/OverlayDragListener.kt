/*
 * Drags an overlay by rewriting its window layout parameters, then on lift either saves the spot
 * or dismisses the overlay. ACTION_DOWN records the anchor that ACTION_MOVE offsets from, so each
 * gesture must start with a down event.
 */
package app.compat

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import callfilter.app.R
import callfilter.app.services.AlertService
import kotlin.jvm.internal.Ref

class OverlayDragListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val overlayRef: Ref.ObjectRef<View>,
    private val context: AlertService,
) : View.OnTouchListener {

    /**
     * Window position at the last down or save; ACTION_UP compares startY with the current y to
     * tell a tap from a drag.
     */
    private var startX = 0
    private var startY = 0
    private var downRawX = 0f
    private var downRawY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                when {
                    // Only y is compared, so a lift without vertical travel removes the overlay,
                    // even after a sideways drag.
                    startY == layoutParams.y -> removeOverlay()
                    else -> savePosition()
                }
                return false
            }
            MotionEvent.ACTION_DOWN -> {
                startX = layoutParams.x
                startY = layoutParams.y
                downRawX = event.rawX
                downRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // New position is the anchor plus the finger's travel: anchor x 100, down at rawX
                // 500, now at 530 gives x 130.
                layoutParams.x = startX + (event.rawX - downRawX).toInt()
                layoutParams.y = startY + (event.rawY - downRawY).toInt()
                windowManager.updateViewLayout(overlayRef.element, layoutParams)
            }
            else -> return false
        }
        return true
    }

    private fun removeOverlay() {
        overlayRef.element.visibility = View.GONE
        windowManager.removeView(overlayRef.element)
    }

    private fun savePosition() {
        startX = layoutParams.x
        startY = layoutParams.y
        // Persisted under alertX and alertY in the Settings preferences.
        val settings = context.applicationContext.getSharedPreferences("Settings", 0)
        settings?.edit()?.apply {
            putInt("alertX", startX)
            putInt("alertY", startY)
            apply()
        }

        Toast.makeText(
            context.applicationContext, context.getString(R.string.pas_ToastXYSaved),
            Toast.LENGTH_SHORT
        ).show()
    }
}
