/*
 * Backs a List of protobuf messages with shared preferences, so the list survives restarts. Each
 * call first loads the list lazily from the "SendAppEvents" entry and then works on an in-memory
 * ArrayList. Calls that add, remove, set or clear write the whole list back after changing it.
 * Adds also run trim, which halves the list once it holds more than 32 events. iterator,
 * listIterator and subList return views of the in-memory list.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import app.storage.PrefsHolder;

/**
 * Implementation for a list used to persist events.
 */
final class EventQueue implements List<GeneratedMessageLite> {
  /**
   * Null until the first load; every public method calls load before touching it.
   */
  private ArrayList<GeneratedMessageLite> events;
  /**
   * Parser used to decode each stored Base64 line back into a message.
   */
  private final Parser serializer;

  EventQueue(Parser serializer) {
    this.serializer = serializer;
  }

  private void trim(String place) {
    // Trace: with 33 events, each pass removes index i from the shrinking list. After 17 removals,
    // i reaches the size and 16 events remain, those originally at odd indices 1, 3, ..., 31.
    if (events.size() > 32) {
      SdkLog.warn("Collection size was " + events.size() + ", > 32 @" + place);
      // Removes every second event while the list shrinks.
      for (int i = 0; i < events.size(); i++) {
        events.remove(i);
      }
    }
  }

  /**
   * Puts the events in a newline separated list of base64 strings into shared prefs.
   */
  private void save() {
    // Messages are joined with newlines and encoded with NO_WRAP, so no line break appears inside
    // an entry and load's split on "\n" stays aligned with the entries.
    StringBuilder sb = new StringBuilder();
    for (GeneratedMessageLite event : events) {
      if (sb.length() > 0) {
        sb.append("\n");
      }
      sb.append(Base64.encodeToString(event.toByteArray(), Base64.NO_WRAP));
    }
    String value = sb.toString();
    SharedPreferences.Editor editor = PrefsHolder.getInstance().getPrefs()
        .edit();
    editor.putString("SendAppEvents", value);
    PrefsHolder.apply(editor);
  }

  private void load() {
    // Loading happens once; later calls reuse the in-memory list, so changes made to the stored
    // prefs elsewhere are not seen.
    if (events != null) {
      return;
    }
    events = new ArrayList<GeneratedMessageLite>();
    String b64 = PrefsHolder.getInstance().getPrefs().getString("SendAppEvents", "");
    // Entries that Base64Codec.parseFromBase64 returns null for are skipped rather than kept as null.
    for (String s : b64.split("\n")) {
      GeneratedMessageLite event = (GeneratedMessageLite) Base64Codec.parseFromBase64(serializer, s);
      if (event != null) {
        events.add(event);
      }
    }
    // A stored list of more than 32 entries is halved right away on load, though the halved list
    // is only written back on the next save.
    trim("init");
  }

  @Override
  public void add(int index, GeneratedMessageLite object) {
    load();
    events.add(index, object);
    trim("add_index");
    save();
  }

  @Override
  public boolean add(GeneratedMessageLite object) {
    load();
    // The flag returned is that of ArrayList.add, which is always true.
    boolean ret = events.add(object);
    trim("add");
    save();
    return ret;
  }

  @Override
  public boolean addAll(int index, Collection<? extends GeneratedMessageLite> collection) {
    load();
    // Nothing is trimmed or saved when addAll leaves the list unchanged, as with an empty
    // collection.
    if (events.addAll(index, collection)) {
      trim("addAll");
      save();
      return true;
    }
    return false;
  }

  @Override
  public boolean addAll(Collection<? extends GeneratedMessageLite> collection) {
    load();
    if (events.addAll(collection)) {
      trim("addAll");
      save();
      return true;
    }
    return false;
  }

  @Override
  public void clear() {
    load();
    events.clear();
    save();
  }

  @Override
  public boolean contains(Object object) {
    load();
    return events.contains(object);
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    load();
    return events.containsAll(collection);
  }

  @Override
  public GeneratedMessageLite get(int location) {
    load();
    return events.get(location);
  }

  @Override
  public int indexOf(Object object) {
    load();
    return events.indexOf(object);
  }

  @Override
  public boolean isEmpty() {
    load();
    return events.isEmpty();
  }

  @Override
  public Iterator<GeneratedMessageLite> iterator() {
    load();
    return events.iterator();
  }

  @Override
  public int lastIndexOf(Object object) {
    load();
    return events.lastIndexOf(object);
  }

  @Override
  public ListIterator<GeneratedMessageLite> listIterator() {
    load();
    return events.listIterator();
  }

  @Override
  public ListIterator<GeneratedMessageLite> listIterator(int location) {
    load();
    return events.listIterator(location);
  }

  @Override
  public GeneratedMessageLite remove(int location) {
    load();
    // Removals never trim, since they can only shrink the list.
    GeneratedMessageLite ret = events.remove(location);
    save();
    return ret;
  }

  @Override
  public boolean remove(Object object) {
    load();
    if (events.remove(object)) {
      save();
      return true;
    }
    return false;
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    load();
    if (events.removeAll(collection)) {
      save();
      return true;
    }
    return false;
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    load();
    if (events.retainAll(collection)) {
      save();
      return true;
    }
    return false;
  }

  @Override
  public GeneratedMessageLite set(int location, GeneratedMessageLite object) {
    load();
    GeneratedMessageLite ret = events.set(location, object);
    save();
    return ret;
  }

  @Override
  public int size() {
    load();
    return events.size();
  }

  @Override
  public List<GeneratedMessageLite> subList(int start, int end) {
    load();
    return events.subList(start, end);
  }

  @Override
  public Object[] toArray() {
    load();
    return events.toArray();
  }

  @Override
  public <T> T[] toArray(T[] array) {
    load();
    return events.toArray(array);
  }
}
