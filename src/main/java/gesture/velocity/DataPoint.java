/*
 * Mutable pair of a timestamp and a sampled value, reused as a ring-buffer slot by
 * VelocityTracker.
 */
package gesture.velocity;

public final class DataPoint {
  public long time;
  public float value;

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DataPoint)) {
      return false;
    } else {
      DataPoint point = (DataPoint)other;
      if (this.time != point.time) {
        return false;
      } else {
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode used below.
        return Float.compare(this.value, point.value) == 0;
      }
    }
  }

  public int hashCode() {
    int hash = Long.hashCode(this.time);
    return hash * 31 + Float.hashCode(this.value);
  }

  public String toString() {
    return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.value + ')';
  }
}
