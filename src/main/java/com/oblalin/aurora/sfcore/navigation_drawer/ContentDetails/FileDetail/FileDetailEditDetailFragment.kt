/*
 * Shows an edit screen for a file's title, description and language, starting from a FileEditModel
 * passed in the arguments under FILE_DETAILS. onCreateView inflates the binding, creates the
 * VideoEditViewModel and reads the model. onViewCreated then fills the fields, keeps titleLiveData
 * in sync with the title box so isSendEnabled can drive the save button, and builds a language
 * spinner whose last entry is a hint. Save copies the edited values back into the model, maps the
 * chosen language name to its id, starts the update through the view model, posts the model on
 * UpdateFileEditBus and navigates back. setFileEditedInterface must be called before the view is
 * destroyed, because onDestroyView calls the interface without a check.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileLanguages
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFileDetailEditDetailBinding
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.event.UpdateFileEditBus
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.model.FileEditModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.getvideoLanguage
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.videodetails.VideoEditViewModel

class FileDetailEditDetailFragment : BaseFragment() {

    /**
     * Holds the raw language name of the chosen spinner entry, or the "other" string when the hint
     * is chosen. getLanguageCode matches against this value, not against the localised names shown
     * in the spinner.
     */
    private var selectedLanguage: String = ""
    /**
     * This is lateinit and onDestroyView reads it unconditionally, so it must be set through
     * setFileEditedInterface before then.
     */
    private lateinit var fileDetailsEditInterface: FileDetailsEditInterface


    fun setFileEditedInterface(interfac: FileDetailsEditInterface) {
        fileDetailsEditInterface = interfac

    }

    /**
     * Searches fileDetail.languages in order for the first entry whose language equals
     * selectedLanguage and returns its id. Because of the post-increment, i - 1 is the current
     * index. Returns "" when nothing matches, for example when the hint was picked, and that "" is
     * then saved as languageCode.
     */
    private fun getLanguageCode(): String {
        val size: Int = fileDetail.languages!!.size
        if (size > 0) {
            var i = 0
            while (i++ < size) {
                if (selectedLanguage == (fileDetail.languages!![i - 1] as VideoFileLanguages).language)
                    return (fileDetail.languages!![i - 1] as VideoFileLanguages).id!!
            }
        }
        return ""
    }

    /**
     * Does the reverse of getLanguageCode: it returns the language name of the first entry whose
     * id equals the given id, or "" when no entry matches.
     */
    private fun getLanguageString(id: String?): String {
        val size: Int = fileDetail.languages!!.size
        if (size > 0) {
            var i = 0
            while (i++ < size) {
                if (id == (fileDetail.languages!![i - 1] as VideoFileLanguages).id)
                    return (fileDetail.languages!![i - 1] as VideoFileLanguages).language!!
            }
        }
        return ""
    }

    lateinit var binding: SfFileDetailEditDetailBinding
    lateinit var videoEditViewModel: VideoEditViewModel
    lateinit var fileDetail: FileEditModel
    lateinit var fileUpdatedObserver: Observer<VideoFileDetails>

    /**
     * The observer does nothing with the result. Each save registers another observer on the same
     * LiveData, bound to the view's lifecycle.
     */
    private fun updateFileDetails() {
        fileUpdatedObserver = Observer {

        }

        videoEditViewModel.videoFileDetailsLiveData.observe(
            viewLifecycleOwner,
            fileUpdatedObserver
        )
        // A null description is sent as "", while the other fields are passed through as they are.
        videoEditViewModel.updateFileDetails(
            requireContext(),
            fileDetail.id, fileDetail.description
                ?: "", fileDetail.provider, fileDetail.languageCode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_file_detail_edit_detail,
            container,
            false
        )
        binding.lifecycleOwner = this

        videoEditViewModel =
            ViewModelProvider(this, BaseViewModelFactory("videoEdit")).get(
                VideoEditViewModel::class.java
            )
        videoEditViewModel.addSource()

        // Falls back to a default FileEditModel when there are no arguments or no parcel under
        // FILE_DETAILS.
        fileDetail = arguments?.getParcelable(FILE_DETAILS) ?: FileEditModel()

        return binding.root
    }

    /**
     * Notifies the listener before super on every view teardown, whether or not save was pressed.
     */
    override fun onDestroyView() {
        fileDetailsEditInterface.editedFileDetails()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // hideSoftInputFromWindow needs the focused view's window token, so there is nothing to
        // hide when no view has focus.
        if (requireActivity().currentFocus == null)
            return
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception during setup, including a null languages list reaching !!, is only
        // printed. The screen is then left partly wired.
        try {
            binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

            binding.edFileName.setText(fileDetail.title)
            // Seeds titleLiveData with the starting title. The text watcher below keeps it current
            // after that.
            videoEditViewModel.titleLiveData.value = fileDetail.title
            binding.edDescription.setText(fileDetail.description)

            videoEditViewModel.isSendEnabled.observe(viewLifecycleOwner, Observer {
                // A null value from isSendEnabled counts as disabled.
                binding.textViewSave.isEnabled = it ?: false
            })

            binding.edFileName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    videoEditViewModel.titleLiveData.value = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            // Order matters here: the model is filled before updateFileDetails reads it and before
            // it is posted on the bus. When offline, nothing is sent and the screen stays open
            // showing the network error.
            binding.textViewSave.setOnClickListener {
                fileDetail.title = videoEditViewModel.titleLiveData.value ?: ""
                fileDetail.description = binding.edDescription.text.toString()
                fileDetail.languageCode = getLanguageCode()
                if (MyUtility.isConnected()) {
                    updateFileDetails()
                    // The event is posted right away, before any update result comes back.
                    UpdateFileEditBus.sendEvent(fileDetail)
                    requireActivity().onBackPressed()
                } else {
                    (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
            binding.backBtn.setOnClickListener {
                requireActivity().onBackPressed()
            }
            // Entries are localised names from getvideoLanguage, built in the same order as
            // fileDetail.languages. Index i therefore maps to languages[i], and the hint added
            // next takes the last index.
            val listOfItems = mutableListOf<String>()
            val size: Int = fileDetail.languages!!.size
            if (size > 0) {
                var i = 0
                while (i++ < size) {

                    listOfItems.add((fileDetail.languages!![i - 1] as VideoFileLanguages).language.getvideoLanguage(resources, activity?.packageName))
                }
            }
            listOfItems.add(requireActivity().getString(R.string.file_select))

            val arrayAdapter = object : ArrayAdapter<String?>(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                listOfItems as List<String?>
            ) {

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val view = super.getDropDownView(position, convertView, parent) as TextView
                    // Raises the left padding to at least 15dp. Recycled rows that are already
                    // padded are left as they are.
                    if (view.paddingLeft < MyUtility.convertDpToPixel(15.0f)) {
                        view.setPadding(
                            (MyUtility.convertDpToPixel(15.0f)),
                            -view.height,
                            view.paddingRight,
                            view.paddingBottom
                        )
                    }
                    return view
                }

                // The trailing "select" entry is used as a hint and is not listed in the drop-down
                override fun getCount(): Int {
                    // With 2 languages the list holds 3 items, but only 2 are offered in the
                    // drop-down.
                    return super.getCount() - 1
                }
            }
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.languageOptions.adapter = arrayAdapter

            binding.languageOptions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view1: View,
                    position: Int,
                    id: Long
                ) {
                    // The hint line is shown by default and is hidden only when the chosen
                    // language already matches the saved code.
                    binding.textViewLanguageHint.visibility = View.VISIBLE
                    // listOfItems.size - 1 is the index of the hint. With 3 languages, only the
                    // hint at position 3 is stored as "other" and shows the no-transcript
                    // message.
                    if (position < 0 || position >= (listOfItems.size - 1)) {
                        selectedLanguage = requireContext().getString(R.string.help_feedback_other)
                        videoEditViewModel.languageLiveData.value = selectedLanguage
                        binding.textViewLanguageHint.text = requireContext().getString(R.string.file_language_no_transcript_message)
                    } else {
                        // Positions below listOfItems.size - 1 index fileDetail.languages
                        // directly, because listOfItems was built in the same order.
                        val selectedId: String = (fileDetail.languages!![position] as VideoFileLanguages).id!!
                        selectedLanguage = (fileDetail.languages!![position] as VideoFileLanguages).language!!
                        videoEditViewModel.languageLiveData.value = selectedLanguage
                        // Choosing a language other than the saved one warns that the transcript
                        // will be regenerated.
                        if (selectedId != fileDetail.languageCode) {
                            binding.textViewLanguageHint.text = requireContext().getString(R.string.file_language_transcript_regenerate_message)
                        } else {
                            binding.textViewLanguageHint.visibility = View.GONE
                        }
                    }
                    // When the hint entry is selected, the shown view is greyed with black_40 and
                    // 0.4 alpha so it reads as a placeholder.
                    if (position == listOfItems.size - 1) {
                        (view1 as TextView).setTextColor(
                            requireContext().resources.getColor(
                                R.color.black_40,
                                null
                            )
                        )
                        view1.alpha = 0.4f
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }

            // Preselection goes from the saved languageCode to the raw name, then to the localised
            // name, and then looks that name up in listOfItems. If the name is the "other" string
            // or is not found, the hint is selected. For example, with [English, French] and
            // French's code saved, index 1 is selected; with an unknown code, index 2 (the hint)
            // is selected.
            val selectedLanguageName = getLanguageString(fileDetail.languageCode).getvideoLanguage(resources,activity?.packageName)
            var selectedPosition: Int = -1
            if (selectedLanguageName != requireContext().getString(R.string.help_feedback_other)) {
                selectedPosition = listOfItems.indexOf(selectedLanguageName)
            }

            if(selectedPosition>=0){
                binding.languageOptions.setSelection(selectedPosition)
            }
            else{
                binding.languageOptions.setSelection(listOfItems.size - 1)
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    companion object {
        /**
         * Argument key under which the caller supplies the parcelable FileEditModel read in
         * onCreateView.
         */
        const val FILE_DETAILS = "FILE_DETAILS"
    }

}
