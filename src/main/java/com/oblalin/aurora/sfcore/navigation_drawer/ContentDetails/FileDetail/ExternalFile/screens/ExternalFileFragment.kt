/*
 * Shows a preview of a file kept by an external storage provider, picking the route from the
 * provider context in its ExternalFileData argument. Box URLs are embedded directly in an iframe.
 * Other providers ask the view model for a token, and the answers come back through two LiveData
 * observers and two flows that feed a web view, a PDF view or an image view. The show* helpers
 * switch which of these views is visible and end any running pull-to-refresh. Encrypted PDFs go
 * through PDFPasswordDialog, whose callbacks return here, and Dropbox PDFs are decoded into a
 * cache file that onDestroy deletes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.shockwave.pdfium.PdfPasswordException
import com.oblalin.aurora.commons.extensions.isImage
import com.oblalin.aurora.commons.extensions.isPdf
import com.oblalin.aurora.commons.extensions.visible
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.picasso
import com.oblalin.aurora.sfcore.databinding.SfFileDetailExternalBinding
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.viewmodels.ExternalFileViewModel
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.PDFPasswordDialog
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements the PDF viewer listeners so the viewer builders can pass this fragment for every
 * callback, though only onError acts; the dialog listener receives the password the user types.
 */
class ExternalFileFragment : BaseFragment(), OnLoadCompleteListener, OnPageChangeListener, OnErrorListener, OnPageErrorListener, OnPageScrollListener, PDFPasswordDialog.PDFPasswordDialogListener {

    /**
     * Read from the arguments in onCreate and replaced by refresh(); while null, onViewCreated
     * starts no loading and the progress bar is never shown.
     */
    private var data: ExternalFileData? = null
    /**
     * Set only as a side effect of getPdfPath, so it points at the Dropbox PDF cache file once one
     * has been written.
     */
    var tempFile: File? = null
    /**
     * Holds the encrypted PDF while the password dialog is open, so the positive button knows
     * which file to open.
     */
    private var protectedFile: File? = null
    /**
     * Filled in by setCallBack; pull-to-refresh uses it to ask the host for the file again.
     */
    var parentFragment: FileRequest? = null
    private lateinit var viewModel: ExternalFileViewModel
    private lateinit var binding: SfFileDetailExternalBinding

    companion object {
        /**
         * Stores the data under the key "data", which onCreate reads back, so the two keys must
         * stay the same.
         */
        fun getInstance(data: ExternalFileData): ExternalFileFragment {
            val fragment = ExternalFileFragment()

            val bundle = Bundle()
            bundle.putParcelable("data", data)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        data = arguments?.getParcelable("data")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model has to exist before onViewCreated, because updateUI and the observers
        // call it there.
        viewModel = ViewModelProvider(this, BaseViewModelFactory("EXTERNALFILEPREVIEW")).get(ExternalFileViewModel::class.java)

        binding = DataBindingUtil.inflate<SfFileDetailExternalBinding>(inflater, R.layout.sf_file_detail_external, container, false).apply {
            // Lets the binding's observable expressions follow this fragment's lifecycle.
            lifecycleOwner = this@ExternalFileFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val shape = GradientDrawable()
        shape.setStroke(MyUtility.convertDpToPixel(1F), SharedPreferencesManager.getBrandColor())
        shape.setCornerRadius(MyUtility.convertDpToPixel(2F).toFloat())

        // Needs the binding, so it can only run after onCreateView has inflated it.
        initProgress()

        if (data != null) {
            // The progress bar shows first; updateUI may at once swap it for the no-preview layout
            // when fileType is null.
            showProgressHideOthers()
            updateUI(data)
        }

        // The flows are collected only after the view lifecycle reaches STARTED, so updateUI's
        // requests can be in flight before collection begins.
        initializeViewModelObserver()
    }

    override fun onDestroy() {
        // Only the Dropbox PDF path creates this file, so other providers leave nothing to delete.
        if (tempFile != null && tempFile!!.exists())
            tempFile!!.delete()

        super.onDestroy()
    }


    private fun initClient() {
        // The web view stays hidden until onPageFinished calls showWebView.
        binding.rLayoutNodataAvailable.visibility = View.GONE
        binding.webView.setWebViewClient(
            object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    showWebView()
                }
            })

    }

    private fun initializeViewModelObserver() {
        // The downloaded file is routed by the isImage and isPdf checks; a file that passes
        // neither gets the no-preview layout.
        viewModel.drivePreviewResponse.observe(viewLifecycleOwner) { downloadedFile ->
            when {
                downloadedFile.isImage() -> {
                    showImageView()
                    displayImageFromFile(downloadedFile)
                }

                downloadedFile.isPdf() -> {
                    showPdfView()
                    displayFromFile(downloadedFile)
                }
                else -> {
                    showNoPreviewAvailable()
                }
            }

        }

        // Every error value leads to the same no-preview layout, whatever its content.
        viewModel.driveError.observe(viewLifecycleOwner) {
            showNoPreviewAvailable()
        }

        // whenStarted suspends the block while the view is below STARTED. Loading states are
        // ignored, Success loads its URL, and every other state shows no preview; a Success with a
        // null getUrl changes nothing, so the progress bar stays.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenStarted {
                viewModel.sharedDrivePreviewUrl.collect { result ->
                    when {
                        result is Resource.Success -> {
                            result.data!!.getUrl?.let { url ->
                                loadWebView(url)
                            }
                        }
                        result !is Resource.Loading -> {
                            showNoPreviewAvailable()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenStarted {
                // contentType is matched exactly, ignoring case: "Application/PDF" takes the PDF
                // branch, but "text/html; charset=utf-8" is not equal to "text/html" and falls to
                // the image branch. A null contentType or null data does nothing.
                viewModel.dropBoxPreviewUrl.collect { result ->
                    when {
                        result is Resource.Success -> {

                            result.data!!.let { dropboxData ->
                                dropboxData.contentType?.let { contentType ->
                                    when {
                                        contentType.equals("text/html", ignoreCase = true) -> {
                                            dropboxData.data?.let { generateHtmlPreviewDropBox(it) }
                                        }
                                        contentType.equals("application/pdf", ignoreCase = true) -> {
                                            dropboxData.data?.let { generatePdfPreviewDropBox(it) }
                                        }
                                        else -> {
                                            dropboxData.data?.let { generateImagePreviewFromBase64DropBox(it) }
                                        }
                                    }
                                }
                            }
                        }
                        result !is Resource.Loading -> {
                            showNoPreviewAvailable()
                        }
                    }
                }
            }
        }
    }

    /**
     * A new refresh listener is set on every call, including calls from refresh(), and it always
     * asks for a non-forced request.
     */
    private fun updateUI(data: ExternalFileData?) {
        if (data == null || data.fileType == null) {
            showNoPreviewAvailable()
        } else {
            checkFileType()
        }

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pull while offline sends no request.
                if (MyUtility.isConnected()) {
                    parentFragment?.requestFile(false)
                }
            }

            override fun onRefreshDistance(distanceToRefresh: Int, percent: Float) {

            }
        })
    }

    /**
     * fileType is only a gate here; providerType never reads its value.
     */
    private fun checkFileType() {
        data?.fileType?.let {
            providerType()
        }
    }

    /**
     * Google Drive is picked by MyUtility.isGoogleDrive, and other providers by a case-insensitive
     * match on context. SharePoint and OneDrive make the same request and need both fileId and
     * directoryId; if either is null, or the Box or Dropbox fileUrl is null, no request is made
     * and the progress bar stays up.
     */
    private fun providerType() {
        data?.let { fileData ->
            when {
                MyUtility.isGoogleDrive(fileData.context) -> {
                    viewModel.getGoogleDriveToken(fileData)
                }

                fileData.context.equals("box", ignoreCase = true) -> {
                    data?.fileUrl?.let {
                        loadWebViewWithIframe(it)
                    }
                }

                fileData.context.equals("dropbox", ignoreCase = true) -> {
                    data?.fileUrl?.let {
                        viewModel.getDropBoxToken(it)
                    }
                }

                fileData.context.equals("sharepoint", ignoreCase = true) -> {
                    data?.fileId?.let { fileId ->
                        data?.directoryId?.let { directoryId ->
                            viewModel.getShareDriveToken(fileId, directoryId)
                        }
                    }
                }

                fileData.context.equals("onedrive", ignoreCase = true) -> {
                    data?.fileId?.let { fileId ->
                        data?.directoryId?.let { directoryId ->
                            viewModel.getShareDriveToken(fileId, directoryId)
                        }
                    }
                }

                else -> {
                    showNoPreviewAvailable()
                }
            }
        }
    }

    /**
     * Pulling is turned off as soon as the page starts loading; only the no-preview layout turns
     * it back on.
     */
    private fun loadWebView(url: String) {
        initClient()
        binding.webView.loadUrl(url)
        binding.activityMainSwipeRefreshLayout.setEnabled(false)
    }

    /**
     * Box has no token step: the stored fileUrl is wrapped in an iframe page and loaded as HTML.
     */
    private fun loadWebViewWithIframe(url: String) {
        initClient()
        binding.webView.loadHtml(getHtmlFromUrl(url))
        binding.activityMainSwipeRefreshLayout.setEnabled(false)
    }

    private fun displayFromFile(file: File) {
        // The platform renderer check runs first. A protected file is kept and the dialog is made
        // non-cancelable, so it closes only through its buttons.
        if (isPdfPasswordProtected(file)) {
            protectedFile = file
            val dialog = PDFPasswordDialog(getString(R.string.enter_password_to_open_file), this)
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "PDFDialog")
        } else {
            binding.pdfView.visible()
            binding.pdfView.fromFile(file)
                .defaultPage(0)
                .onLoad(this)
                .onPageChange(this)
                .enableSwipe(true) // allows to block changing pages using swipe
                .onError(this)
                .onPageError(this)
                .scrollHandle(DefaultScrollHandle(context))
                .spacing(10)
                .onPageScroll(this)
                .load()

            binding.activityMainSwipeRefreshLayout.setEnabled(false)
        }
    }

    private fun displayImageFromFile(file: File?) {
        // A null file is ignored, so the image view stays as it was.
        file?.let {
            picasso
                .load(file)
                .fit()
                .centerInside()
                .into(binding.imageView)
        }
    }

    override fun dialogPositiveButtonClicked(password: String, dialog: Dialog?) {
        // Acts on the protected file last passed to displayFromFile. If it is unset,
        // the entered password is dropped and nothing is shown.
        protectedFile?.let {
            displayPasswordProtectedFile(password, downloadedFile = it)
        }
    }

    /**
     * Cancelling loads nothing, so the PDF view that the callers already showed stays empty.
     */
    override fun dialogNegativeButtonClicked(dialog: Dialog?) {

    }

    /**
     * Same setup as the unprotected path plus the password, but with no page-change listener. A
     * wrong password comes back through onError as PdfPasswordException and reopens the dialog, so
     * the user is asked again until the file opens or they cancel.
     */
    private fun displayPasswordProtectedFile(password: String, downloadedFile: File) {
        binding.pdfView.visible()
        binding.pdfView.fromFile(downloadedFile)
            .defaultPage(0)
            .onLoad(this)
            .password(password)
            .enableSwipe(true)
            .onError(this)
            .onPageError(this)
            .scrollHandle(DefaultScrollHandle(context))
            .spacing(10)
            .onPageScroll(this)
            .load()

        binding.activityMainSwipeRefreshLayout.setEnabled(false)
    }

    /**
     * PdfRenderer throws SecurityException when a document needs a password, and that is what this
     * method reports. An IOException, for example from a damaged file, returns false, so the
     * viewer still tries the file and reports errors through onError.
     */
    private fun isPdfPasswordProtected(file: File): Boolean {
        var isPasswordProtected = false
        try {
            val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            try {
                // Only opening matters, so the renderer is closed at once and the descriptor is
                // closed in finally, even when opening throws.
                PdfRenderer(fileDescriptor).close()
            } finally {
                fileDescriptor.close()
            }
        } catch (e: SecurityException) {
            isPasswordProtected = true
        } catch (e: IOException) {

        }
        return isPasswordProtected
    }

    /**
     * The PDF view is left as it is here; the view that is shown later hides it.
     */
    private fun showProgressHideOthers() {
        binding.coordiantor.visibility = View.VISIBLE

        binding.progressBarTopDetail.visibility = View.VISIBLE
        binding.imageView.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.rLayoutNodataAvailable.visibility = View.GONE
    }

    private fun showImageView() {
        binding.coordiantor.visibility = View.VISIBLE

        binding.progressBarTopDetail.visibility = View.GONE
        binding.imageView.visibility = View.VISIBLE
        binding.pdfView.visibility = View.GONE
        binding.webView.visibility = View.GONE
        // Completing stops any refresh animation started by a pull, and the next line then turns
        // pulling off while the image is on screen.
        if (binding.activityMainSwipeRefreshLayout != null) {
            binding.activityMainSwipeRefreshLayout.isEnabled = true
            binding.activityMainSwipeRefreshLayout.completeRefresh()
        }
        binding.activityMainSwipeRefreshLayout.setEnabled(false)
    }

    /**
     * This is the one state that leaves pull-to-refresh enabled, so from the no-preview layout the
     * user can pull to retry.
     */
    private fun showNoPreviewAvailable() {
        binding.progressBarTopDetail.visibility = View.GONE
        binding.pdfView.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        binding.coordiantor.visibility = View.VISIBLE
        binding.rLayoutNodataAvailable.visibility = View.VISIBLE
        if (binding.activityMainSwipeRefreshLayout != null) {
            binding.activityMainSwipeRefreshLayout.isEnabled = true
            binding.activityMainSwipeRefreshLayout.completeRefresh()
        }
    }

    private fun showPdfView() {
        binding.coordiantor.visibility = View.VISIBLE
        binding.progressBarTopDetail.visibility = View.GONE
        binding.pdfView.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
        binding.imageView.visibility = View.GONE

        if (binding.activityMainSwipeRefreshLayout != null) {
            binding.activityMainSwipeRefreshLayout.isEnabled = true
            binding.activityMainSwipeRefreshLayout.completeRefresh()
        }
        binding.activityMainSwipeRefreshLayout.setEnabled(false)
    }

    private fun showWebView() {
        // The WebViewClient callback can arrive after the fragment has been detached; the check
        // skips the view changes then.
        if (isAdded) {
            binding.coordiantor.visibility = View.VISIBLE
            binding.progressBarTopDetail.visibility = View.GONE
            binding.pdfView.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE

            if (binding.activityMainSwipeRefreshLayout != null) {
                binding.activityMainSwipeRefreshLayout.isEnabled = true
                binding.activityMainSwipeRefreshLayout.completeRefresh()
            }
            binding.activityMainSwipeRefreshLayout.setEnabled(false)
        }
    }

    /**
     * Reuses the password dialog and its "PDFDialog" tag, only with the invalid-password message.
     */
    private fun showDialogForInvalidPassword() {
        val dialog = PDFPasswordDialog(getString(R.string.file_invalid_password), this)
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PDFDialog")
    }

    /**
     * Only password failures are handled; any other load error leaves the PDF view blank with no
     * message.
     */
    override fun onError(error: Throwable?) {
        if (error is PdfPasswordException) {
            showDialogForInvalidPassword()
        }
    }

    /**
     * Empty, but required by OnLoadCompleteListener; the page, page-error and scroll callbacks
     * below are empty for the same reason.
     */
    override fun loadComplete(nbPages: Int) {

    }

    override fun onPageChanged(page: Int, pageCount: Int) {

    }

    override fun onPageError(page: Int, error: Throwable?) {

    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {

    }

    @SuppressLint("ResourceType")
    private fun generateImagePreviewFromBase64DropBox(base64Image: String) {
        binding.rLayoutNodataAvailable.visibility = View.GONE

        // Flag 0 is Base64.DEFAULT. decodeByteArray returns null when the bytes are not an image
        // it can decode, which leads to the no-preview layout.
        val decodedBytes: ByteArray = Base64.decode(base64Image, 0)
        val bitmap: Bitmap? = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        if (bitmap == null) {
            showNoPreviewAvailable()
            return
        }

        binding.imageView.setImageBitmap(bitmap)

        showImageView()
    }

    private fun getHtmlFromUrl(source: String): String {
       // the url is escaped so that it cannot break out of the src attribute
       val escapedSource = TextUtils.htmlEncode(source)
       // htmlEncode turns "a&b" into "a&amp;b", which the HTML parser reads back as "a&b" inside
       // the src attribute. The frame fills the page.
       return """<iframe id="preview-frame" src="$escapedSource" style="width: 100%; height: 100%; border-radius: 5px; border: 1px solid #d9d9d9;"></iframe>"""
    }

    private fun generateHtmlPreviewDropBox(data: String) {
        // Nothing in this fragment turns JavaScript back on, so it stays off for every later load
        // in this web view, Box iframes included.
        binding.webView.getSettings().setJavaScriptEnabled(false)

        binding.rLayoutNodataAvailable.visibility = View.GONE
        binding.webView.loadHtml(data)

        // Shown at once, without initClient, so it does not wait for onPageFinished.
        showWebView()
    }

    private fun generatePdfPreviewDropBox(data: String) {
        binding.rLayoutNodataAvailable.visibility = View.GONE

        // Writes the decoded bytes to temp.pdf and sets tempFile, which the next line checks
        // before displaying.
        getPDF(data)
        tempFile?.let {
            displayFromFile(it)
        }

        // Runs after displayFromFile, even while the password dialog is still open.
        showPdfView()
    }

    /**
     * Makes the same token request as the SharePoint and OneDrive branches and does nothing unless
     * both IDs are set.
     */
    fun requestData() {
        data?.fileId?.let { fileId ->
            data?.directoryId?.let { directoryId ->
                viewModel.getShareDriveToken(fileId, directoryId)
            }
        }
    }

    fun setCallBack(callBack: FileRequest) {
        parentFragment = callBack
    }

    /**
     * The name is always temp.pdf in the external cache directory, so every Dropbox PDF overwrites
     * the previous one; calling this also updates tempFile.
     */
    fun getPdfPath(): String {
        val file = File(context?.externalCacheDir, "temp.pdf")
        tempFile = file
        return file.absolutePath
    }

    @Throws(IOException::class)
    fun createFile(): String? {
        val filePath = getPdfPath()
        if (filePath != null) {
            val file = File(filePath)
            // delete file if it exists
            if (file.exists()) {
                file.delete()
                file.createNewFile()
            }
            return file.absolutePath
        }
        return null
    }

    private fun getPDF(base64: String): String {
        createFile()
        val pdfAsBytes = Base64.decode(base64, 0)

        // Opened without append, so the new bytes replace anything left in temp.pdf.
        val os = FileOutputStream(getPdfPath(), false)
        os.write(pdfAsBytes)
        os.flush()
        os.close()

        return getPdfPath()
    }

    /**
     * Tints every part of the progress bar with the brand colour and makes it indeterminate,
     * because no download progress is reported.
     */
    fun initProgress() {
        val color = SharedPreferencesManager.getBrandColor()
        val colorStateList = ColorStateList.valueOf(color)
        binding.progressBarTopDetail.progressTintList = colorStateList
        binding.progressBarTopDetail.backgroundTintList = colorStateList
        binding.progressBarTopDetail.indeterminateTintList = colorStateList
        binding.progressBarTopDetail.isIndeterminate = true
    }

    /**
     * Implemented by the host, which pull-to-refresh calls with force set to false.
     */
    interface FileRequest {
        fun requestFile(force: Boolean)
    }

    /**
     * Calls are ignored while the fragment is not added. The data is rebuilt from the Result, with
     * null in the third and fourth constructor arguments, and then loaded again through updateUI.
     */
    fun refresh(result: Result?) {
        if (isAdded) {
            result?.let {
                data = ExternalFileData(it.fileType, it.fileUrl, null, null, it.isImage(), it.context)
                updateUI(data)
            }
        }
    }
}
