package callfilter.app.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.pm.ServiceInfo
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import callfilter.app.R
import app.compat.CompatUtils
import app.compat.OverlayDragListener
import kotlin.jvm.internal.Ref
import com.google.firebase.crashlytics.FirebaseCrashlytics
import utils.ProcessFlags

/**
 * Shows a floating caller overlay while running as a foreground service; the shared flag
 * ProcessFlags.alertActive records whether an overlay is shown.
 */
class AlertService : Service() {
    var overlayView: View? = null

    fun showForegroundNotification() {

        // notification manager
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // tap action, launches this service
        val exitIntent = Intent(this, AlertService::class.java)
        // A tap on the notification restarts this service with CALL set to "EXIT", which closes
        // the overlay.
        exitIntent.putExtra("CALL", "EXIT")
        val pendingExitIntent =
            PendingIntent.getService(this, 3, exitIntent, PendingIntent.FLAG_IMMUTABLE)
        val title_service = getString(R.string.pas_ServiceName)
        // Notification channels exist only from Android 8; a failure while setting one up is
        // logged and the notification is still posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) try {

            // create notification channel with basic format
            val channel: NotificationChannel = CompatUtils.createCallFilterChannel(title_service)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setShowBadge(false)
            CompatUtils.clearChannelSound(channel)
            CompatUtils.setPublicLockscreenVisibility(channel)
            notificationManager.createNotificationChannel(channel)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // create notification
        val builder = NotificationCompat.Builder(this, "CallFilter_service")
        builder.setTicker(null)
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(title_service)
        // Ongoing and not auto-cancel, so the user cannot swipe the service notification away.
        builder.setAutoCancel(false)
        builder.setOngoing(true)
        builder.setWhen(System.currentTimeMillis())
        builder.setSmallIcon(R.drawable.ic_launcher_foreground)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setContentIntent(pendingExitIntent)
        // On Android 14 and later the foreground start names the phoneCall type the manifest
        // declares; earlier versions call startForeground with id 1 alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(1, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
        } else {
            startForeground(1, builder.build())
        }
    }

    /**
     * Called both for the close button and for the "EXIT" request.
     */
    fun removeOverlayAndStop() {
        stopForeground(true)
        val mWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        if (overlayView != null) {
            try {
                // removeView throws IllegalArgumentException if the view was never added or is
                // already removed; that case is logged.
                mWindowManager.removeView(overlayView)
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        overlayView = null
        // The flag is cleared and the service stops, also when no overlay was shown.
        ProcessFlags.alertActive = false
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder {
        TODO("Not yet implemented")
    }

    @SuppressLint("InflateParams")
    override fun onStartCommand(showIntent: Intent?, flags: Int, startId: Int): Int {

        //if started without intent return
        if (showIntent == null) return START_NOT_STICKY

        //exit request, ignore all information
        if ((showIntent.getStringExtra("CALL") ?: "") == "EXIT") {
            // The service must reach the foreground before it can be stopped after a foreground
            // start, so the notification is posted even for exit.
            showForegroundNotification()
            removeOverlayAndStop()
            return START_NOT_STICKY
        }

        //text shown in the name field
        val text = showIntent.getStringExtra("text") ?: ""

        //type of call (1 = black, 5 = white)
        val type = showIntent.getIntExtra("type", 1)

        //details of call (or nothing)
        val description = showIntent.getStringExtra("who") ?: ""

        //build foreground service
        showForegroundNotification()

        //set layout parameters
        val layoutParams: WindowManager.LayoutParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 overlays must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ERROR.
            WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.TRANSLUCENT
            )
        }
        val mAppContext = applicationContext

        //restore last position of overlay (or use default)
        val prefs = mAppContext?.getSharedPreferences("Settings", MODE_PRIVATE)
        // Saved position defaults to x 0 and y -300, above the vertical centre given
        // CENTER_VERTICAL gravity.
        var startX = prefs?.getInt("alertX", 0)
        var startY = prefs?.getInt("alertY", -300)
        // The preferences object may be null, which leaves these values null, so the defaults are
        // set again.
        if (startX == null) startX = 0
        if (startY == null) startY = -300
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        layoutParams.x = startX
        layoutParams.y = startY
        layoutParams.dimAmount = .1f
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val mWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // Held in a Ref so the drag listener shares the same view reference.
        val v = Ref.ObjectRef<View>()
        // Without overlay permission nothing is added; the lookups below then give null and every
        // view step is skipped.
        if (inflater != null && Settings.canDrawOverlays(this)) try {
            // A newer call's overlay takes the place of the one showing.
            if (overlayView != null) mWindowManager.removeView(overlayView)
            v.element = inflater.inflate(R.layout.alert_frame, null)
            mWindowManager.addView(v.element, layoutParams)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        //get views from inflated view
        val textDescription = if (v.element != null) v.element?.findViewById<TextView>(R.id.textView21) else null
        val textName = if (v.element != null) v.element?.findViewById<TextView>(R.id.textView_name) else null
        textName?.text = text
        val imageView = if (v.element != null) v.element?.findViewById<ImageView>(R.id.imageView_status) else null
        // Type 5 is the allowed list, 1 is the block list, any other value shows the undefined
        // state.
        when (type) {
            5 -> {
                //white list - show green img and description about white list
                imageView?.setImageResource(R.drawable.ic_positive)
                textDescription?.text = getString(R.string.pas_AllowedCall)
            }
            1 -> {
                //black list - show red img and description about black list
                imageView?.setImageResource(R.drawable.ic_negative)
                textDescription?.text = getString(R.string.pas_UnwantedCall)
            }
            else -> {
                //other calls - show question img and undefined description
                imageView?.setImageResource(R.drawable.ic_question)
                textDescription?.text = getString(R.string.pas_NotDefCall)
            }
        }
        // A non-empty "who" extra replaces the default description.
        if (description != "" && textDescription != null) textDescription.text = description
        val imageButton = if (v.element != null) v.element?.findViewById<ImageButton>(R.id.imageButtonClose) else null
        imageButton?.setImageResource(R.drawable.ic_window_close)

        //set IMG button colors
        imageButton?.setBackgroundColor(getColor(R.color.alertBack))
        imageButton?.setColorFilter(getColor(R.color.alertText))

        //set buttons and listener
        imageButton?.setOnClickListener {
            removeOverlayAndStop()
        }
        val viewContainer = if (v.element != null) v.element?.findViewById<ConstraintLayout>(R.id.root_container) else null

        //listener for movements
        viewContainer?.setOnTouchListener(OverlayDragListener(layoutParams, mWindowManager, v, this))
        overlayView = v.element
        ProcessFlags.alertActive = true
        // START_STICKY lets the system restart the service; it then comes back with a null intent
        // and returns at once.
        return START_STICKY
    }
}
