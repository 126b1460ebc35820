/*
 * Chooses where call audio is played, or, depending on the constructor used, acts as a one-shot
 * editor for a pooled cache entry; each cast in a method assumes the matching constructor was
 * used. In the audio role, audioManager holds the system AudioManager and preferredDeviceTypes
 * holds a ranked list of device type codes that routeVoiceToDevice walks. In the editor role,
 * openEntry hands out the entry's dirty file paths and flags each slot it opened, and commit ends
 * the edit once, under the pool's lock.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// The fields are shared by unrelated roles: audio routing and cache entry editing.
public final class AudioRouteController {
   public final Object audioManager;
   /**
    * Editor role: one boolean per file slot, set by openEntry. Audio role: the AudioRouteCallback
    * built around this controller.
    */
   public Object slots;
   /**
    * Once true, commit and openEntry throw; the no-argument and three-argument constructors start
    * it true, while the editor constructor leaves it false.
    */
   public boolean closed;
   public Object preferredDeviceTypes;

   public AudioRouteController(Context context) {
      context.getClass();
      this.audioManager = (AudioManager)context.getSystemService(AudioManager.class);
      this.slots = new AudioRouteCallback(this);
      // Device types in order of preference.
      this.preferredDeviceTypes = ListUtils.listOf(new Integer[]{26, 7, 3, 22, 4, 2});
   }

   /**
    * The whole step runs under the pool lock. The edit is passed to completeEdit only if the entry
    * still names this editor as its current one; either way the editor is then closed, so a second
    * commit throws.
    */
   public void commit(boolean success) {
      EntryPool cache = (EntryPool)this.preferredDeviceTypes;
      synchronized(cache.lock) {
         if(!this.closed) {
            if(EqualsUtil.areEqual(((PoolEntry)this.audioManager).currentEditor, this)) {
               cache.completeEdit(this, success);
            }

            this.closed = true;
         } else {
            throw new IllegalStateException("editor is closed");
         }
      }
   }

   /**
    * Flags the slot, then creates the dirty file before returning its path. With the editor
    * constructor the slot array has two entries, so an index other than 0 or 1 throws
    * ArrayIndexOutOfBoundsException.
    */
   public FilePath openEntry(int index) {
      EntryPool cache = (EntryPool)this.preferredDeviceTypes;
      synchronized(cache.lock) {
         if(this.closed) {
            throw new IllegalStateException("editor is closed");
         } else {
            ((boolean[])this.slots)[index] = true;
            Object path = ((PoolEntry)this.audioManager).dirtyFiles.get(index);
            FileHelpers.createFile(cache.fileSystem, (FilePath)path);
            return (FilePath)path;
         }
      }
   }

   /**
    * On API 31 and up, tries each preferred type in order and takes the first available
    * communication device of that type; types with no device are skipped, and if no type matches
    * nothing changes. Below 31 it only turns speakerphone on or off.
    */
   public void routeVoiceToDevice() {
      int sdkInt = Build.VERSION.SDK_INT;
      AudioManager manager = (AudioManager)this.audioManager;
      if(sdkInt >= 31) {
         Iterable available = manager.getAvailableCommunicationDevices();
         available.getClass();

         Iterator typeIterator = ((List)this.preferredDeviceTypes).iterator();

         while(typeIterator.hasNext()) {
            int type = ((Number)typeIterator.next()).intValue();
            Iterator deviceIterator = available.iterator();
            Object match = null;

            while(true) {
               if(deviceIterator.hasNext()) {
                  Object candidate = deviceIterator.next();
                  if(((AudioDeviceInfo)candidate).getType() != type) {
                     continue;
                  }

                  match = candidate;
               }

               // No device of this type was available, so move on to the next preferred type.
               if(((AudioDeviceInfo)match) == null) {
                  break;
               }

               AudioDeviceInfo current = manager.getCommunicationDevice();
               // The switch and the log are skipped when the chosen device is already the active
               // one, compared by id.
               if(current == null || current.getId() != ((AudioDeviceInfo)match).getId()) {
                  PlatformCompat.setCommunicationDeviceCompat(manager, (AudioDeviceInfo)match);
                  int logLevel = AppConstants.logLevel;
                  CharSequence productName = ((AudioDeviceInfo)match).getProductName();
                  int matchType = ((AudioDeviceInfo)match).getType();
                  Log.i("PocketTS", "Voice goes to " + productName + " (type " + matchType + ")");
               }

               // Returns after the first type that has a device, even if no switch was needed, so
               // lower-ranked types are never tried.
               return;
            }
         }
      } else {
         // Speakerphone ends up on only when none of these devices has one of the four headset
         // type codes. For example, a single device of type 7 turns it off.
         AudioDeviceInfo[] devices = manager.getDevices(2);
         devices.getClass();
         boolean headsetFound = false;
         int count = devices.length;
         int index = 0;

         while(true) {
            boolean found = headsetFound;
            if(index < count) {
               Integer[] headsetTypes = new Integer[]{3, 4, 7, 22};
               if(!ListUtils.listOf(headsetTypes).contains(Integer.valueOf(devices[index].getType()))) {
                  ++index;
                  continue;
               }

               found = true;
            }

            // Reached either on the first headset match (found true) or after every device was
            // checked (found stays false).
            manager.setSpeakerphoneOn(!found);
            break;
         }
      }

   }

   /**
    * Starts closed, so commit and openEntry throw on this instance.
    */
   public AudioRouteController() {
      this.audioManager = new Object();
      this.slots = new ArrayList();
      this.preferredDeviceTypes = new ArrayList();
      this.closed = true;
   }

   public AudioRouteController(Object source, Object target, Object state) {
      this.audioManager = source;
      this.slots = target;
      this.preferredDeviceTypes = state;
      this.closed = true;
   }

   /**
    * Editor constructor: two slot flags, and closed starts false so the editor can be used.
    */
   public AudioRouteController(EntryPool cache, PoolEntry entry) {
      this.preferredDeviceTypes = cache;
      this.audioManager = entry;
      this.slots = new boolean[2];
   }
}
