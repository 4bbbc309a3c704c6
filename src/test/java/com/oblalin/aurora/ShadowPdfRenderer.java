package com.oblalin.aurora;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the device's native PDF renderer behind android.graphics.pdf.PdfRenderer, which does not run under
 * Robolectric on the JVM: it opens the document with PDFBox and, as the framework does, throws SecurityException for
 * one that needs a password and IOException for one that is no PDF; closing it has nothing native to release.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        try {
            Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes()).close();
        } catch (InvalidPasswordException e) {
            throw new SecurityException("password required or incorrect password");
        }
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void finalize() {
    }
}
