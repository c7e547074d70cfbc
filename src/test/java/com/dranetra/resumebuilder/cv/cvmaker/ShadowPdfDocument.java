/*
 * Records each PDF page as an ARGB bitmap that the page's canvas paints into, and on writeTo turns
 * every recorded bitmap into one PDFBox page of the same size holding that image losslessly.
 * startPage must come before finishPage, since finishPage files whatever bitmap the latest
 * startPage made. Pages come out in the order they were finished, and close releases nothing, so
 * the bitmaps remain for a later writeTo.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's PdfDocument (registered in robolectric.properties): Robolectric has
 * none, and its startPage throws "document is closed!". Each page's canvas draws into a bitmap,
 * and writeTo writes the pages as a real PDF through PDFBox.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Finished pages in finishPage order, which writeTo keeps.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        // ARGB_8888 keeps alpha, so getPixels yields ints that TYPE_INT_ARGB takes unchanged in
        // writeTo; a 595 by 842 page gives a 595 by 842 pixel bitmap.
        current = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        // Page has no public constructor, so it is built reflectively around a canvas over the new
        // bitmap; whatever the app draws on the page's canvas ends up in current.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Files the bitmap from the latest startPage; the page argument is not read.
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (Bitmap page : pages) {
                int width = page.getWidth();
                int height = page.getHeight();
                // One int per pixel, row after row with a stride of width; a 595 by 842 page needs
                // 500,990 ints.
                int[] argb = new int[width * height];
                page.getPixels(argb, 0, width, 0, 0, width, height);
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                image.setRGB(0, 0, width, height, argb, 0, width);
                // The page size in PDF points equals the bitmap size in pixels, so one pixel maps
                // to one point and the image drawn at 0,0 fills the page exactly.
                PDPage pdfPage = new PDPage(new PDRectangle(width, height));
                pdf.addPage(pdfPage);
                // Each page's content stream is closed before the next page and before save, so
                // its drawing is part of what gets written.
                try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, width, height);
                }
            }
            // With no finished pages the saved PDF has no pages.
            pdf.save(out);
        }
    }

    @Implementation
    protected void close() {
    }
}
