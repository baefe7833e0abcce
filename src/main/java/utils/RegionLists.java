/*
 * Builds each of two arrays once, on its first call, and returns the same instance every time
 * after that, so a caller that writes into one changes it for all callers. synchronized keeps two
 * first calls from building the same array twice.
 */
package utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

/** The lists the QR forms offer: countries by name, and time zones as "GMT+hh:mm SHORT Zone/Id". */
public final class RegionLists {
  private static String[] countries;
  private static String[] timeZones;

  private RegionLists() {
  }

  public static synchronized String[] getCountries() {
    if (countries == null) {
      ArrayList<String> names = new ArrayList<>();
      for (String code : Locale.getISOCountries()) {
        names.add(new Locale("", code).getDisplayCountry(Locale.US));
      }
      countries = names.toArray(new String[0]);
      Arrays.sort(countries);
    }
    return countries;
  }

  /** The third word of each entry is the zone's id. */
  public static synchronized String[] getTimeZones() {
    if (timeZones == null) {
      ArrayList<String> zones = new ArrayList<>();
      for (String id : TimeZone.getAvailableIDs()) {
        // Skips ids without a region part, and the Etc/ and SystemV/ groups.
        if (!id.contains("/") || id.startsWith("Etc/") || id.startsWith("SystemV/")) {
          continue;
        }
        TimeZone zone = TimeZone.getTimeZone(id);
        // This is the raw offset, without daylight saving. Its sign is split off first, so
        // -12600000 ms gives 210 minutes and "GMT-03:30".
        int minutes = Math.abs(zone.getRawOffset()) / 60000;
        String offset = String.format(Locale.US, "GMT%s%02d:%02d", zone.getRawOffset() < 0 ? "-" : "+", minutes / 60, minutes % 60);
        // Spaces in the short name become underscores, so each entry splits into exactly three
        // words.
        zones.add(offset + " " + zone.getDisplayName(false, TimeZone.SHORT, Locale.US).replace(' ', '_') + " " + id);
      }
      timeZones = zones.toArray(new String[0]);
    }
    return timeZones;
  }
}
