// Stand-in for com.shockwave.pdfium.PdfiumCore (pdfium-android): the real one calls pdfium's native
// library, built only for Android devices, so no document opens on a desktop JVM. This one hands the
// work to Apache PDFBox: it opens the document (with its password), tells the page count and sizes in
// points, and renders a page into the viewer's bitmap. Only the members that the PDF viewer calls on
// the app's path are here.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // the descriptor stays the caller's: read it without closing it
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        try {
            return new PdfDocument(Loader.loadPDF(in.readAllBytes(), password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException();
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = doc.document.getPage(index).getCropBox();
        return new Size((int) box.getWidth(), (int) box.getHeight());
    }

    /** Draws the page at drawSizeX x drawSizeY pixels, its top left corner at startX, startY of the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        try {
            PDRectangle box = doc.document.getPage(pageIndex).getCropBox();
            BufferedImage page = new PDFRenderer(doc.document).renderImage(pageIndex, drawSizeX / box.getWidth());
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++) {
                    int px = x - startX, py = y - startY;
                    if (px >= 0 && py >= 0 && px < page.getWidth() && py < page.getHeight() && py < drawSizeY)
                        pixels[y * width + x] = page.getRGB(px, py);
                }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }
}
