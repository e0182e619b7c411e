/*
 * Drives the settings menu screen. onCreate injects, sets the layout and version label, and wires
 * the rows through initListeners, while onResume repaints the user header each time the screen
 * comes back to the front. Each row either opens another activity, sends an ACTION_VIEW or
 * ACTION_SEND intent, or, for logout, asks for confirmation in a dialog before calling the view
 * model. The current user is read from Utils.pref again on every resume, so edits made in other
 * screens show on return. sendEmail and clearExternalFileData catch their own exceptions and only
 * print or log them.
 */
package com.syvino.olous.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.document.CreateDocumentActivity
import com.syvino.olous.ui.home.viewModel.HomeVM
import com.syvino.olous.ui.login.ResetPasswordActivity
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import dagger.android.AndroidInjection
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Field
import javax.inject.Inject

class MenuActivity :BaseActivity() {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences;
    /**
     * Created directly as a plain field, so each activity instance builds its own HomeVM rather
     * than getting one from a provider.
     */
    val mViewModel = HomeVM()
    private lateinit var user: Author

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, so sharedPreferences is unset until this line has run.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_menu)

        findViewById<TextView>(R.id.textViewCancel).setOnClickListener { this.onBackPressed() }

        // If the version view is missing, the null dereference is caught and printed, so onCreate
        // still reaches initListeners.
        try {
            val tv_app_version = findViewById<TextView>(R.id.tv_app_version)
            tv_app_version.text = String.format("Olous v%s", "2.9.4")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initListeners()
    }

    private fun initListeners() {

        findViewById<LinearLayout>(R.id.layoutViewProfile).setOnClickListener {
            val bundle = Bundle()
            // The profile screen gets the signed-in user's id under author_id, read from
            // Utils.pref rather than from the injected sharedPreferences.
            bundle.putString("author_id", Utils.pref.getUser().getId())
            startActivity(Intent(this@MenuActivity, UserProfileActivity::class.java).putExtras(bundle))
        }

        findViewById<LinearLayout>(R.id.layoutProfileEdit).setOnClickListener {
            // REQUEST_CODE_PROFILE_UPDATED here and REQUEST_CODE_DOCUMENT_CREATED for document upload
            // tell apart which screen a result came from.
            startActivityForResult(Intent(this@MenuActivity, EditPersonalDetailsActivity::class.java), Constants.REQUEST_CODE_PROFILE_UPDATED)
        }

        findViewById<LinearLayout>(R.id.layoutSendFeedback).setOnClickListener {
            sendEmail()
        }

        findViewById<LinearLayout>(R.id.layoutAbout).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://homepage.example/")))
        }

        findViewById<LinearLayout>(R.id.layoutChangePassword).setOnClickListener {
            startActivity(Intent(this@MenuActivity, ResetPasswordActivity::class.java).putExtra("isChangePassword", true))
            // Finishing the menu means that leaving the password screen returns past it to
            // whatever screen was below.
            this@MenuActivity.finish()
        }

        findViewById<LinearLayout>(R.id.layoutPrivacy).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://homepage.example/privacy/")))
        }

        findViewById<LinearLayout>(R.id.layoutBookmark).setOnClickListener {
        }

        findViewById<LinearLayout>(R.id.layoutTermsAndCond).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://homepage.example/terms/")))
        }

        findViewById<LinearLayout>(R.id.layoutSuggestedConnections).setOnClickListener {
            val intent = Intent(this@MenuActivity, LikesActivity::class.java)
            intent.putExtra("suggestions", true)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.layoutShareApp).setOnClickListener {
            val shareBody = "Hi, I am using this app called ‘Olous’. It is great app for Construction & Design industry and focused towards gaining knowledge, network and business. Check it out by downloading from below link,\nFor iOS\nhttps://apps.apple.com/app/olous/id<APP_STORE_ID>?ls=1\n\nFor Android\nhttps://play.google.com/store/apps/details?id=<PLAY_STORE_APP_ID>"
            // The message goes out through a chooser as text/plain, so the user picks the target
            // app each time.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "OLOUS | Design, Construction & Real Estate")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "Share Olous"))
        }

        findViewById<LinearLayout>(R.id.layoutLogout).setOnClickListener {

            // setCancelable(false) blocks the back key and outside taps, so the dialog closes only
            // through Yes or No; Yes calls logoutUser, and what follows is left to the view model.
            val builder = AlertDialog.Builder(ContextThemeWrapper(this@MenuActivity, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert))
            builder.setMessage("Are you sure you want to logout ?")
                    .setCancelable(false)
                    .setPositiveButton("Yes") { arg0, arg1 ->
                        mViewModel.logoutUser()
                    }
                    .setNegativeButton("No") { dialog, arg1 -> dialog.cancel() }
            val alert = builder.create()
            alert.setTitle("Olous")
            alert.show()
        }

        // The upload row is hidden here, so the listener set below stays attached but cannot be
        // tapped until the row is made visible again.
        findViewById<LinearLayout>(R.id.layoutUploadDocument).visibility = View.GONE

        findViewById<LinearLayout>(R.id.layoutUploadDocument).setOnClickListener {
            startActivityForResult(Intent(this@MenuActivity, CreateDocumentActivity::class.java), Constants.REQUEST_CODE_DOCUMENT_CREATED)
        }
    }

    private fun sendEmail() {
        try {
            var codeName = "UNKNOWN"
            // The constants of Build.VERSION_CODES are static, so getInt ignores its object
            // argument and just reads each value.
            val fields = Build.VERSION_CODES::class.java.fields
            val fieldsToInclude = ArrayList<Field>()

            // find the codename matching the running SDK level
            for (f in fields) {
                if (f.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT) {
                    fieldsToInclude.add(f)
                }
            }
            // If several constants share the running level, the last one in reflection order wins;
            // if none match, codeName stays UNKNOWN.
            for (f in fieldsToInclude) {
                codeName = f.name
            }

            // The leading blank lines leave room above the device details for the user's own
            // message.
            val deviceInfo = String.format("\n\n\nOlous v%s \n%s, %s(%s)", "2.9.4", Utils.getDeviceName(), Build.VERSION.RELEASE, codeName)
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@homepage.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Olous Feedback")
            intent.putExtra(Intent.EXTRA_TEXT, deviceInfo)
            intent.type = "text/html"
            // setPackage limits the send intent to that one package, so no other mail app is
            // offered in the chooser.
            intent.setPackage("com.google.android.gm")
            startActivity(Intent.createChooser(intent, "Send mail"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun clearExternalFileData() {
        try {
            val folder = File(Environment.getExternalStorageDirectory(), "Olous")
            if (!folder.exists()) folder.mkdirs()
            val theFile = File(folder, "Olous.txt")
            // FileWriter without append truncates an existing file, and appending an empty string
            // writes nothing, so the result is an empty Olous.txt; only IOException is caught, and
            // other exceptions reach the caller.
            val fw = FileWriter(theFile)
            fw.append("")
            fw.flush()
            fw.close()
        } catch (e: IOException) {
            AppLogger.Logger.error("MenuActivity", e.message)
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so that changes made in the edit-profile screen appear on
        // return.
        user = Utils.pref.getUser()

        if (!TextUtils.isEmpty(user.profile_image)) {
            findViewById<TextView>(R.id.avatar_placeholder).visibility = View.GONE
            findViewById<CircleImageView>(R.id.imageViewUser).visibility = View.VISIBLE
            // Glide shows the placeholder drawable until the profile image has loaded.
            Glide
                    .with(this)
                    .load(user.profile_image)
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(findViewById<CircleImageView>(R.id.imageViewUser))
        } else {
            // Initials come from the first letter of each name. An empty name makes substring
            // throw, which is caught and leaves that letter blank; for example, first name Xy with
            // an empty last name shows X.
            var firstWord = ""
            var secondWord = ""
            try {
                firstWord = Utils.pref.getUser().first_name.substring(0, 1)
            } catch (e: Exception) {
            }

            try {
                secondWord = Utils.pref.getUser().last_name.substring(0, 1)
            } catch (e: Exception) {
            }

            findViewById<TextView>(R.id.avatar_placeholder).text = String.format("%s%s", firstWord, secondWord)
            findViewById<TextView>(R.id.avatar_placeholder).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the image view's space in the layout.
            findViewById<CircleImageView>(R.id.imageViewUser).visibility = View.INVISIBLE
        }

        // An empty last name leaves a trailing space after the first name.
        findViewById<TextView>(R.id.textViewUser).text = user.first_name + " " + user.last_name

        // set tag line
        if (Utils.pref.getUser().about.length > 0) {
            // With an empty about text the tag line keeps whatever the layout or an earlier resume
            // set.
            findViewById<TextView>(R.id.tv_tagline).text = String.format("%s", Utils.pref.getUser().about)
        }
    }
}
