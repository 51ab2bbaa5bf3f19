package gesture.velocity;

/** How VelocityTracker estimates: a least-squares quadratic fit, or the impulse of successive samples. */
public enum Strategy {
  Lsq2,
  Impulse
}
