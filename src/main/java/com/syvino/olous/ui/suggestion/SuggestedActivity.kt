/*
 * Hosts a tabbed ViewPager whose pages MyPagerAdapter builds around one author, and titles the
 * toolbar with that author's name. It takes three inputs: the starting tab "index", the author as
 * JSON text under "suggestion", and a "show_header" flag. These come from the saved state after
 * recreation and from the launching intent otherwise, and onSaveInstanceState writes the same keys
 * back for the next recreation.
 */
package com.syvino.olous.ui.suggestion

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.ui.suggestion.adapter.MyPagerAdapter

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.json.JSONObject

class SuggestedActivity : BaseActivity() {
    @Inject lateinit var sharedPreferences: CoreSharedPreferences
    private var fragmentAdapter: MyPagerAdapter? = null
    private var index: Int? = null
    private var author: Author? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // The layout must be set before retrieveData, because the "show_header" key makes it hide
        // the tab layout by id.
        setContentView(R.layout.activity_contact)

        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }

        try {
            fragmentAdapter = MyPagerAdapter(supportFragmentManager, author)
            findViewById<ViewPager>(R.id.viewPager).adapter = fragmentAdapter
            // With no "index" supplied, index is null and !! throws. The catch then skips linking
            // the TabLayout, although the pager adapter has already been set.
            findViewById<ViewPager>(R.id.viewPager).currentItem = index!!
            findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun left_button_tapped() {
       onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        val fullName = "${this.author?.first_name} ${this.author?.last_name}"
        findViewById<View>(R.id.contact_tool).set_basicStyle(fullName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        this.index?.let { outState.putInt("index", it) }

        // The author and header flag are copied from the launching intent rather than from fields,
        // so a recreated activity parses the same JSON again.
        intent.extras?.getString("suggestion")?.let { outState.putString("suggestion", it) }

        if (intent.extras?.containsKey("show_header") == true) outState.putBoolean("show_header", true)
    }


    private fun retrieveData(parameters: Bundle) {
        if(parameters.containsKey("index")) {
            this.index = parameters.getInt("index", 0)
        }

        if (parameters.containsKey("suggestion")){
            // The JSON text is parsed into an Author. When the key is absent, author keeps its
            // previous value, which is null on first creation.
            author = Author(JSONObject(parameters.getString("suggestion")))
        }

        if(parameters.containsKey("show_header")) {
           // Only the key's presence matters here; its stored value is never read.
           findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        }
    }
}
