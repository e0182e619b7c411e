/*
 * Turns one shared navigation bar layout into one of several presets. Each set_ method stores the
 * passed view in navBar, then shows or hides child views by id. Most of them also set a title and
 * icons, and each attaches click listeners that forward to the tap callbacks at the end. Those
 * callbacks have empty default bodies, so an implementing screen overrides only the ones it uses.
 * No style resets every child, so a view a method leaves alone keeps whatever an earlier style put
 * on the same layout. The call order on a reused bar therefore decides what is shown.
 */
package com.syvino.olous.interfaces

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

/**
 * An interface cannot hold state, so the implementing class has to declare navBar with its own
 * storage. Every set_ method writes navBarReference into it before any lookup, and every later
 * line reads it back with !!.
 */
interface NavigationBar {
    /**
     * Stays null until a set_ method runs. freezeButton is the only method here that reads it
     * without assigning it first, so it depends on a style call having happened earlier.
     */
    var navBar: View?
    fun set_basicStyle(navBarReference: View, title: String) {
        navBar = navBarReference
        // Every line runs a fresh findViewById on navBar, so the passed layout must contain each
        // id used. If an id is missing, the lookup yields null and the property access on it
        // throws.
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title

        // The icon is set explicitly because other styles, such as set_RightTextActiveStyleWhite,
        // put a different drawable in this same ImageView.
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_back)
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setOnClickListener { left_button_tapped() }
    }
    /**
     * Hides both icon buttons and the right text button, leaving only the centred title. No
     * listeners are attached, so listeners set by an earlier style stay on the now hidden views.
     */
    fun set_TitleOnlyStyle(navBarReference: View, title: String) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title
    }
    /**
     * Back icon on the left and the ic_more icon on the right. Both icons are wired to the
     * matching tap callbacks.
     */
    fun set_RightMoreActiveStyle(navBarReference: View, title: String) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_back)
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(R.drawable.ic_more)

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setOnClickListener { left_button_tapped() }
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setOnClickListener { right_button_tapped() }
    }
    /**
     * Same layout and wiring as set_RightMoreActiveStyle; only the right drawable differs.
     */
    fun set_RightShareActiveStyle(navBarReference: View, title: String) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_back)
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(R.drawable.ic_share_with_tap)

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setOnClickListener { left_button_tapped() }
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setOnClickListener { right_button_tapped() }
    }
    /**
     * righticon is a drawable resource id and goes straight to setImageResource. Any value that
     * isn't a valid drawable id fails when the image is loaded, not here.
     */
    fun set_RightCustomIconStyle(navBarReference: View, title: String, righticon:Int) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_back)
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(righticon)

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setOnClickListener { left_button_tapped() }
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setOnClickListener { right_button_tapped() }
    }
    /**
     * Extends set_RightCustomIconStyle with an optional messenger button whose icon comes from
     * messengerIcon.
     */
    fun set_RightCustomIconStyleWithMessanger(navBarReference: View, title: String, righticon:Int,showMessenger:Boolean,messengerIcon:Int) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        // The messenger icon is set whether or not the button is shown, so a later change to its
        // visibility alone shows the right icon.
        navBar!!.findViewById<ImageView>(R.id.right_messenger_img).setImageResource(messengerIcon)
        // Both branches hide msg_notification_badge. The flag only decides whether the
        // right_messenger_button container is visible, so this style never shows an unread count.
        if (showMessenger) {
            navBar!!.findViewById<RelativeLayout>(R.id.right_messenger_button).visibility = View.VISIBLE
            navBar!!.findViewById<TextView>(R.id.msg_notification_badge).visibility = View.GONE
        }else{
            navBar!!.findViewById<RelativeLayout>(R.id.right_messenger_button).visibility = View.GONE
            navBar!!.findViewById<TextView>(R.id.msg_notification_badge).visibility = View.GONE
        }
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_back)
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(righticon)

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setOnClickListener { left_button_tapped() }
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setOnClickListener { right_button_tapped() }
        // The listener is attached even when showMessenger is false. The button just cannot be
        // tapped while it is GONE.
        navBar!!.findViewById<RelativeLayout>(R.id.right_messenger_button).setOnClickListener { messenger_button_tapped() }
    }
    /**
     * Swaps both icon buttons for text buttons. The left text button calls left_button_tapped and
     * the right one shows rightButton_text and calls right_button_tapped.
     */
    fun set_LeftCancelAndRightActionActiveStyle(navBarReference: View, title: String, rightButton_text: String) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.left_text_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title

        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(R.drawable.ic_share_with_tap)
        // The right label comes from the caller each time, so the same TextView can read
        // differently from screen to screen.
        navBar!!.findViewById<TextView>(R.id.right_text_button).text=rightButton_text
        navBar!!.findViewById<TextView>(R.id.right_text_button).setOnClickListener { right_button_tapped() }
        navBar!!.findViewById<TextView>(R.id.left_text_button).setOnClickListener { left_button_tapped() }
    }
    /**
     * Only the right text button is visible and wired. left_text_button's visibility is not
     * touched, so if set_LeftCancelAndRightActionActiveStyle ran earlier on this bar, it stays
     * visible with its old listener.
     */
    fun set_RightActionOnlyActiveStyle(navBarReference: View, title: String, rightButton_text: String) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_back)
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(R.drawable.ic_share_with_tap)
        navBar!!.findViewById<TextView>(R.id.right_text_button).text=rightButton_text
        navBar!!.findViewById<TextView>(R.id.right_text_button).setOnClickListener { right_button_tapped() }
    }
    /**
     * Only a close icon on the right, which calls right_button_tapped. The left side stays empty
     * because left_icon_button is hidden.
     */
    fun set_RightCancelActiveStyle(navBarReference: View, title: String) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title

        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(R.drawable.close)
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setOnClickListener { right_button_tapped() }
    }
    /**
     * Like set_RightTextActiveStyle, but with a white close icon on the left and white right text.
     */
    fun set_RightTextActiveStyleWhite(navBarReference: View, title: String, rightButton_text: String) {
        navBar = navBarReference
        // No other method here sets this text colour. Once this style has run, the right text
        // button stays white if the same bar is later switched to another text style.
        navBar!!.findViewById<TextView>(R.id.right_text_button).setTextColor(Color.parseColor("#ffffff"))

        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).text=rightButton_text
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_close_white)
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setOnClickListener { left_button_tapped() }
        navBar!!.findViewById<TextView>(R.id.right_text_button).setOnClickListener { right_button_tapped() }
    }
    /**
     * Back icon on the left and a caller-labelled text button on the right, each wired to its
     * callback. The text colour is not set, so it is whatever the layout or an earlier style gave
     * it.
     */
    fun set_RightTextActiveStyle(navBarReference: View, title: String, rightButton_text: String) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).text=rightButton_text
        navBar!!.findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.center_title).text = title
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_back)
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setOnClickListener { left_button_tapped() }
        navBar!!.findViewById<TextView>(R.id.right_text_button).setOnClickListener { right_button_tapped() }
    }
    /**
     * Shows only the back icon and hides the messenger button. center_title is not touched, so any
     * title and visibility left by an earlier style stay on screen.
     */
    fun set_backOnlyStyle(navBarReference: View) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<RelativeLayout>(R.id.right_messenger_button).visibility = View.GONE

        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setImageResource(R.drawable.ic_back)
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).setOnClickListener { left_button_tapped() }
    }
    /**
     * Menu icon on the right plus the messenger button with an optional unread badge. The left
     * icon, right text and both share buttons are hidden.
     */
    fun set_accountNavStyle(navBarReference: View) {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<ImageView>(R.id.right_share_app_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.right_share_profile_button).visibility = View.GONE
        navBar!!.findViewById<RelativeLayout>(R.id.right_messenger_button).visibility = View.VISIBLE
        // The badge is hidden first, so it stays hidden when the flag is off or the count is zero
        // or below; the nested checks below only ever make it visible.
        navBar!!.findViewById<TextView>(R.id.msg_notification_badge).visibility = View.GONE

        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(R.drawable.ic_menu)

        if (Model.showMsgBadge) {
            // Example: a count of 42 shows "42" at size 10.22, in the scaled-pixel unit that
            // TextView's float textSize setter uses. A count of 150 shows "99+" at 9. The count is
            // read once here, so the badge does not follow later changes until a style method runs
            // again.
            if (Utils.pref.msgNotificationCount > 0) {
                // Counts above 99 are shown as "99+" in a smaller font
                if (Utils.pref.msgNotificationCount > 99) {
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).text = "99+"
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).visibility = View.VISIBLE
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).textSize = 9f
                } else {
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).text = Utils.pref.msgNotificationCount.toString()
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).visibility = View.VISIBLE
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).textSize = 10.22f
                }
            }
        }

        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setOnClickListener { right_button_tapped() }
        // The two share buttons get listeners even though this style hides them just above. The
        // listeners only take effect once another piece of code makes those views visible.
        navBar!!.findViewById<ImageView>(R.id.right_share_app_button).setOnClickListener { share_button_tapped() }
        navBar!!.findViewById<ImageView>(R.id.right_share_profile_button).setOnClickListener { share_profile_button_tapped()}
        navBar!!.findViewById<RelativeLayout>(R.id.right_messenger_button).setOnClickListener { messenger_button_tapped() }
    }
    /**
     * The title defaults to the string given in the signature. It goes into large_title, and the
     * right icon becomes the notification bell with an optional activities badge.
     */
    fun set_leftBrandingStyleLarge(navBarReference: View,title:String="Olous") {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.VISIBLE
        // Both badges are hidden before their checks, here and for msg_notification_badge below.
        // That way a count that has dropped to zero since the last call clears the old number.
        navBar!!.findViewById<TextView>(R.id.notification_badge).visibility = View.GONE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.large_title).visibility = View.VISIBLE
        // The messenger button is made visible without setting its icon, so it shows whatever
        // drawable the layout or an earlier set_RightCustomIconStyleWithMessanger call put there.
        navBar!!.findViewById<RelativeLayout>(R.id.right_messenger_button).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.large_title).text = title

        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(R.drawable.icon_notification)
        navBar!!.findViewById<TextView>(R.id.msg_notification_badge).visibility = View.GONE

        if (Model.showMsgBadge) {
            if (Utils.pref.msgNotificationCount > 0) {
                // Counts above 99 are shown as "99+" in a smaller font
                if (Utils.pref.msgNotificationCount > 99) {
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).text = "99+"
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).visibility = View.VISIBLE
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).textSize = 9f
                } else {
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).text = Utils.pref.msgNotificationCount.toString()
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).visibility = View.VISIBLE
                    navBar!!.findViewById<TextView>(R.id.msg_notification_badge).textSize = 10.22f
                }
            }
        }
        // Unlike the message badge, this count is not capped. A notificationCount of 250 shows
        // "250" at the badge's existing text size.
        if (Model.showActivitiesBadge) {
            if (Utils.pref.notificationCount > 0) {
                navBar!!.findViewById<TextView>(R.id.notification_badge).text = Utils.pref.notificationCount.toString()
                navBar!!.findViewById<TextView>(R.id.notification_badge).visibility = View.VISIBLE

            }
        }

        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setOnClickListener { right_button_tapped() }
        navBar!!.findViewById<RelativeLayout>(R.id.right_messenger_button).setOnClickListener { messenger_button_tapped() }
    }
    /**
     * The medium variant puts the title in medium_title and hides large_title, so switching from
     * the large style swaps the two. The messenger button and its badge are not touched, so they
     * keep whatever the large style set.
     */
    fun set_leftBrandingStyleMedium(navBarReference: View,title:String="Olous") {
        navBar = navBarReference
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).visibility = View.VISIBLE
        navBar!!.findViewById<ImageView>(R.id.left_icon_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.right_text_button).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.notification_badge).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.large_title).visibility = View.GONE
        navBar!!.findViewById<TextView>(R.id.medium_title).visibility = View.VISIBLE
        navBar!!.findViewById<TextView>(R.id.medium_title).text = title

        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setImageResource(R.drawable.icon_notification)

        // Same rule as the large style: the badge shows the raw count when
        // Model.showActivitiesBadge is true and the count is positive, and otherwise stays hidden
        // from the line above.
        if (Model.showActivitiesBadge) {
            if (Utils.pref.notificationCount > 0) {
                navBar!!.findViewById<TextView>(R.id.notification_badge).text = Utils.pref.notificationCount.toString()
                navBar!!.findViewById<TextView>(R.id.notification_badge).visibility = View.VISIBLE
            }
        }
        navBar!!.findViewById<ImageView>(R.id.right_icon_button).setOnClickListener { right_button_tapped() }
    }
    /**
     * These default bodies do nothing, so a tap that reaches one of them has no effect unless the
     * implementing class overrides it. All the listeners attached above route through these five
     * methods.
     */
    fun right_button_tapped() {}
    fun left_button_tapped() {}
    fun share_button_tapped() {}
    fun share_profile_button_tapped() {}
    fun messenger_button_tapped() {}
    fun freezeButton(freeze:Boolean) {
        // Only right_text_button is affected, and it is unclickable while freeze is true.
        // navBar must already have been set by a style call, or the !! throws. A later style call
        // that attaches a listener to right_text_button makes it clickable again, because
        // setOnClickListener sets the view clickable.
        navBar!!.findViewById<TextView>(R.id.right_text_button).isClickable=!freeze
    }
}
