/*
 * Stores crash events as JSON files in per-session directories and lists stored report files and
 * session ids. persistEvent encodes an event, names it with a number from the shared counter,
 * writes it with writeFile, then trims that session's event files to the configured maximum.
 * readFile and writeFile do the UTF-8 text I/O, and the listing methods read the directory layout
 * held by the FileStore.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {
   /**
    * Shared by every persistEvent call; getAndIncrement hands out distinct numbers even across
    * threads, starting at 0 for each new store.
    */
   public final AtomicInteger eventCounter = new AtomicInteger(0);
   public final ReportSender sender;
   public static final int MAX_SESSIONS = 15;
   public static final EventJsonEncoder ENCODER;
   public static final Charset UTF8;
   public final FileStore fileStore;
   public final SessionConfigSource config;
   public static final FileComparator sorter;
   public static final FileNameFilter fileFilter;

   public CrashEventStore(FileStore fileStore, SessionConfigSource config, ReportSender sender) {
      this.fileStore = fileStore;
      this.config = config;
      this.sender = sender;
   }

   /**
    * Primary and secondary report files are merged and sorted as one group; the reports directory
    * entries are sorted separately and appended after that group.
    */
   public final ArrayList getOrderedFiles() {
      ArrayList files = new ArrayList();
      files.addAll(FileStore.toList(((File) this.fileStore.primaryReportsDir).listFiles()));
      files.addAll(FileStore.toList(((File) this.fileStore.secondaryReportsDir).listFiles()));
      Collections.sort(files, sorter);
      List sessionDirs = FileStore.toList(((File) this.fileStore.reportsDir).listFiles());
      Collections.sort((List<File>)sessionDirs, sorter);
      files.addAll(sessionDirs);
      return files;
   }

   public final NavigableSet getSessionIdsDescending() {
      // Session ids are the directory's entry names in natural string order, returned reversed so
      // the greatest name comes first.
      return (new TreeSet(FileStore.toList(((File) this.fileStore.sessionsDir).list()))).descendingSet();
   }

   public static void deleteFiles(List f) {
      for (File file : (List<File>) f) {
         file.delete();
      }
   }

   public final void persistEvent(CrashEvent event, String toSessionId, boolean cleverFlag) {
      int maxEvents = config.getSettings().sessionSettings.maxEvents;
      String json = EventJsonEncoder.JSON_ENCODER.encode(event);
      int eventNumber = this.eventCounter.getAndIncrement();
      // The number is zero-padded to ten digits, e.g. 42 becomes 0000000042; the flag only decides
      // whether an underscore is added.
      String fileName = FileNames.concat("event", String.format(Locale.US, "%010d", new Object[]{eventNumber}), cleverFlag ? "_" : "");

      try {
         // A failed write is only logged, and the trimming below still runs.
         writeFile(this.fileStore.getSessionFile(toSessionId, fileName), json);
      } catch (IOException e) {
         Log.w("FirebaseCrashlytics", "Could not persist event for session " + toSessionId, e);
      }

      FileNameFilter eventFilter = new FileNameFilter(3);
      File dir = new File((File) this.fileStore.sessionsDir, toSessionId);
      dir.mkdirs();
      List files = FileStore.toList(dir.listFiles(eventFilter));
      Collections.sort((List<File>)files, new FileComparator(5));
      int count = files.size();

      // remove event files beyond the configured limit
      for(File file : (List<File>) files) {
         // Deletion starts at the front of the sorted list: with maxEvents 8 and 10 files, the
         // first two are removed and the loop stops.
         if (count <= maxEvents) {
            break;
         }

         FileStore.deleteFile(file);
         --count;
      }

   }

   public static String readFile(File f) throws IOException {
      byte[] b = new byte[8192];
      ByteArrayOutputStream bos = new ByteArrayOutputStream();

      try (FileInputStream fis = new FileInputStream(f)) {
         while(true) {
            int n = fis.read(b);
            // read returns -1 at end of stream, ending the loop; decoding happens once at the end,
            // so a multi-byte character split across 8 KiB chunks still decodes whole.
            if (n <= 0) {
               return new String(bos.toByteArray(), UTF8);
            }
            bos.write(b, 0, n);
         }
      }
   }

   public static void writeFile(File f, String content) throws IOException {
      try (OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(f), UTF8)) {
         osw.write(content);
      }
   }

   static {
      UTF8 = Charset.forName("UTF-8");
      ENCODER = new EventJsonEncoder();
      sorter = new FileComparator(4);
      fileFilter = new FileNameFilter(2);
   }
}
