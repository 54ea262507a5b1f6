package com.landano.data.api.main_data;

/**
 * MainData declares no abstract properties, so every instance equals every other MainData and
 * they all share one hash code.
 */
abstract class $AutoValue_MainData extends MainData {

  $AutoValue_MainData() {
  }

  @Override
  public String toString() {
    return "MainData{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MainData) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

}
