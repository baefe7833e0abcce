/*
 * Edits the tags of one folder path. It loads them from TagStore into a tag view, lets the user
 * add a tag from the input field or tap a tag to remove it, and writes the whole list back after
 * each change.
 */
package com.tools.camscanner.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.databinding.TagEditorBinding
import helper.TagStore
import java.io.File

/** Adds and removes the tags of the folder in extra `_path`; a tap on a tag removes it. */
class AddTagActivity : AppCompatActivity() {
    private lateinit var binding: TagEditorBinding
    private lateinit var store: TagStore
    private lateinit var path: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TagEditorBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // Without the path there is no folder to tag, so the screen closes and onCreate returns
        // before anything else is set up.
        path = intent.getStringExtra("_path") ?: run { finish(); return }
        store = TagStore(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.sc_tags_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.titleView.text = File(path).name
        binding.tagContainer.setTags(store.getTags(path))
        binding.addButton.setOnClickListener { addTag() }
        binding.tagContainer.setOnTagClickListener { position, _ ->
            binding.tagContainer.removeTag(position)
            save()
        }
        binding.footerText.visibility = View.VISIBLE
    }

    private fun addTag() {
        val text = binding.inputField.text.toString().trim()
        // Input is trimmed, so " a " becomes "a"; blank input and a tag already shown are ignored.
        if (text.isEmpty() || binding.tagContainer.tags.contains(text)) return
        binding.tagContainer.addTag(text)
        binding.inputField.setText("")
        save()
    }

    private fun save() {
        store.setTags(path, binding.tagContainer.tags)
        // RESULT_OK is set only after a change, so the caller can tell whether tags were edited.
        setResult(Activity.RESULT_OK)
    }
}
