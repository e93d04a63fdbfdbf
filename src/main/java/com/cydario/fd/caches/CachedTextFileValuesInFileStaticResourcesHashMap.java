/*
 * Static map from string keys to TreeSets, shared by all callers. add keeps the first set stored
 * for a key and ignores later ones, get returns a new empty set on a miss without storing it, and
 * clear drops all entries.
 */
package com.cydario.fd.caches;

import java.util.HashMap;
import java.util.TreeSet;

public class CachedTextFileValuesInFileStaticResourcesHashMap
{
  private static final HashMap hashMap = new HashMap();

  public static void add(String key, TreeSet valueTreeSet)
  {
    if(!getHashMap().containsKey(key))
    {
      getHashMap().put(key, valueTreeSet);
    }
  }

  public static TreeSet get(String key)
  {
    if(getHashMap().containsKey(key))
    {
      return (TreeSet)getHashMap().get(key);
    }
    else
    {
      return new TreeSet();
    }
  }

  public static boolean containsKey(String key)
  {
    return getHashMap().containsKey(key);
  }

  private static HashMap getHashMap()
  {
    return hashMap;
  }

  public static void clear()
  {
    hashMap.clear();
  }
}
