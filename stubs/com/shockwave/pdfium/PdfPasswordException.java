// Stand-in for com.shockwave.pdfium.PdfPasswordException (pdfium-android): a document that needs a
// password was opened without the right one.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
}
