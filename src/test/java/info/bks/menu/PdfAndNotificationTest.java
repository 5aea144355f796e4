/*
 * Tests the notification list, the PDF list and the PDF viewer with its download. Each screen is
 * opened with the extras its caller would pass. Downloads are checked through Robolectric's
 * DownloadManager shadow. The viewer's download menu item queues a request whose id the screen
 * keeps in downloadId. completeDownload then delivers the completion broadcast for a given id, so
 * the screen's reaction can be asserted.
 */
package info.bks.menu;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.bks.menu.Activity.ActNotification;
import info.bks.menu.Activity.ActPDFDownload;
import info.bks.menu.Activity.ActPDFViewer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PdfAndNotificationTest extends AppTest {
    /**
     * Served by the local API server on port 8754 that these tests talk to.
     */
    static final String PDF_URL = "http://localhost:8754/files/sample.pdf";

    static ActPDFViewer viewer(String pdfName) {
        return open(ActPDFViewer.class, new Intent().putExtra("pdf_name", pdfName).putExtra("download_url", PDF_URL));
    }

    static ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Idling the main looper runs the registered receivers before the caller asserts on toasts.
     */
    static void completeDownload(Context context, long id) {
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationsListWhatTheHomeScreenPassed() {
        String json = "[{\"Title\":\"Welcome\",\"Message\":\"New questions added.\"},{\"Title\":\"Exam tip\",\"Message\":\"Revise one chapter a day.\"}]";
        RecyclerView list = open(ActNotification.class, new Intent().putExtra("notification", json)).binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // The adapter reports its items at once, but rows exist only after layout, and
        // findViewHolderForAdapterPosition gives null for a row not yet bound.
        waitFor(() -> list.getChildCount() == 2);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Exam tip", ((TextView) row.itemView.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Revise one chapter a day.", ((TextView) row.itemView.findViewById(R.id.txtMessage)).getText().toString());

        // A missing extra and an empty string both leave the list with no adapter, while "[]"
        // gives an adapter with zero items.
        assertNull(open(ActNotification.class, new Intent()).binding.recyclerView.getAdapter());
        assertNull(open(ActNotification.class, new Intent().putExtra("notification", "")).binding.recyclerView.getAdapter());
        assertEquals(0, open(ActNotification.class, new Intent().putExtra("notification", "[]")).binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pdfListOpensTheViewer() {
        ActPDFDownload screen = open(ActPDFDownload.class, new Intent().putExtra("std_id", "11").putExtra("sub_id", "111").putExtra("choice_id", "1112"));
        waitFor(() -> screen.pdfDownloads != null);
        assertEquals("[Chapter 1 Notes.pdf, Chapter 2 Notes.pdf]", screen.pdfDownloads.toString());
        // Position 1 is the second row, so the viewer receives the second file name.
        screen.binding.list.performItemClick(null, 1, 1);
        Intent viewer = started(screen, ActPDFViewer.class);
        assertEquals("Chapter 2 Notes.pdf", viewer.getStringExtra("pdf_name"));
        assertEquals(PDF_URL, viewer.getStringExtra("download_url"));
    }

    @Test
    public void viewerShowsThePdfAndDownloadsIt() {
        ActPDFViewer screen = viewer("Chapter 2 Notes.pdf");
        assertEquals("Chapter 2 Notes.pdf", screen.binding.txtPdfName.getText().toString());
        // The PDF URL is passed, encoded, as the url parameter of an embedded viewer page.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(PDF_URL), shadowOf(screen.binding.webView).getLastLoadedUrl());
        shadowOf(screen).clickMenuItem(R.id.download);
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
        DownloadManager.Request request = downloads(screen).getRequest(screen.downloadId);
        assertEquals(PDF_URL, shadowOf(request).getUri().toString());
        // The regex keeps the path from /GSEBAPP/ onward, so the assertion does not depend on
        // where external storage is mounted.
        assertEquals("/GSEBAPP/Chapter 2 Notes.pdf", shadowOf(request).getDestination().getPath().replaceAll(".*(/GSEBAPP/)", "$1"));
        completeDownload(screen, screen.downloadId);
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherDownloadsAndNamesLeavingTheFolderAreIgnored() {
        // A name containing ../ would resolve outside the download folder, and the download menu
        // queues nothing for it.
        ActPDFViewer screen = viewer("../outside.pdf");
        shadowOf(screen).clickMenuItem(R.id.download);
        assertEquals(0, downloads(screen).getRequestCount());
        // Id 42 was never queued by this screen, so its completion broadcast must show no toast.
        completeDownload(screen, 42);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
