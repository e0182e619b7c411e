/*
 * Lists the knowledge document types held in Model.knowledgeDocumentTypes, marks one row as
 * selected, and returns the tapped type to the caller. The selected position comes from saved
 * state after recreation, otherwise from the launching intent's position extra, and otherwise
 * stays 0. A tap finishes the screen with the type's JSON as text plus its position.
 */
package com.syvino.olous.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.DocumentType
import com.syvino.olous.ui.profile.adapter.DocumentTypesAdapter
import com.syvino.olous.ui.profile.viewmodel.ProfileViewModel
import com.syvino.olous.utlis.Model

import dagger.android.AndroidInjection

class DocumentTypesActivity : BaseActivity() {

    /**
     * Created lazily through the injected viewModelFactory, so it must not be accessed before
     * AndroidInjection.inject runs in onCreate.
     */
    private val mViewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(
                this,
                viewModelFactory
        ).get(ProfileViewModel::class.java)
    }
    private var isDocDetail = false
    private var mSelectedPosition = 0
    private var selectedDocument: DocumentType? = null
    private lateinit var adapter: DocumentTypesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        setCanRegisterDevice(false)
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_document_types)
        findViewById<ImageView>(R.id.img_back).setOnClickListener { onBackPressed() }
        // Saved state is checked before the intent so the original selection survives recreation;
        // with neither one, mSelectedPosition stays 0.
        savedInstanceState?.run {
            retrieveData(savedInstanceState)
        } ?: kotlin.run {
            if (intent.extras != null) {
                retrieveData(intent.extras!!)
            }
        }
        adapter = DocumentTypesAdapter(this, Model.knowledgeDocumentTypes, object : ItemClickListener<DocumentType> {

            override fun onItemClicked(view: View, t: DocumentType, position: Int) {
                val bundle = Bundle()
                // The caller receives the type as a JSON string and has to parse it back.
                bundle.putString("document", t.json.toString())
                bundle.putInt("position", position)
                setResult(RESULT_OK, Intent().putExtras(bundle))
                finish()
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setSelectedPosition(mSelectedPosition)


    }

    /**
     * Only mSelectedPosition is saved; a tap finishes the screen instead of changing it, so after
     * recreation the marked row is still the one first passed in.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("position", mSelectedPosition)
    }

    private fun retrieveData(parameters: Bundle) {

        // The containsKey check keeps the current value when the key is missing, instead of
        // resetting it to getInt's default of 0.
        if (parameters.containsKey("position")) {
            mSelectedPosition = parameters.getInt("position", 0)
        }
    }
}
