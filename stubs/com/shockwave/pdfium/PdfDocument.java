// Stand-in for com.shockwave.pdfium.PdfDocument (pdfium-android): the open document that PdfiumCore's
// stand-in hands the PDF viewer, here a PDFBox document.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {

    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
