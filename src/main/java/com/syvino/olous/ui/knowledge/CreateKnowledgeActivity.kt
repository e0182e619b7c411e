package com.syvino.olous.ui.knowledge

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import com.syvino.olous.base.BaseActivity
import com.syvino.olous.ui.document.CreateDocumentActivity

import dagger.android.AndroidInjection

/**
 * Entry for adding a knowledge document: runs the document upload screen and hands its result
 * back to whoever started this one.
 */
class CreateKnowledgeActivity : BaseActivity() {

    private val createDocumentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode, result.data)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // After a recreate the upload screen is still open and its result still arrives here.
        if (savedInstanceState == null) {
            createDocumentResult.launch(Intent(this, CreateDocumentActivity::class.java))
        }
    }
}
