/*
 * Estimates the velocity of a one-dimensional signal from timed samples kept in a 20-slot ring
 * buffer. addDataPoint overwrites the oldest slot and leaves index on the newest;
 * calculateVelocity walks back from there, copies recent samples into values and times, fits them
 * with the chosen strategy, scales and clamps the result. The scratch arrays are instance fields
 * reused on every call.
 */
package gesture.velocity;

import kotlin.NoWhenBranchMatchedException;

import app.compose.util.t_2;

public final class VelocityTracker {
  /**
   * Scratch arrays filled by calculateVelocity, newest sample at position 0; times holds negative
   * ages.
   */
  public final float[] values;
  public final float[] times;
  public final DataPoint[] samples;
  /**
   * Output buffer for the fit in strategy ordinal 0; only entry 1 is read.
   */
  public final float[] coefficients;
  /**
   * Slot of the newest sample; it starts at 0 with no sample, so the first add lands in slot 1.
   */
  public int index;
  /**
   * Fewest accepted samples the fit needs: 3 for ordinal 0 and 2 for ordinal 1; fewer gives
   * velocity 0.
   */
  public final int minSamples;
  public final Strategy strategy;

  public VelocityTracker() {
    this(Strategy.Lsq2);
  }

  public VelocityTracker(Strategy strategy) {
    this.strategy = strategy;
    switch(this.strategy.ordinal()) {
      case 0:
        this.minSamples = 3;
        break;
      case 1:
        this.minSamples = 2;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    this.samples = new DataPoint[20];
    this.values = new float[20];
    this.times = new float[20];
    this.coefficients = new float[3];
  }

  public final void addDataPoint(float dataPoint, long timeMillis) {
    // Advances before writing so index names the newest sample; after 20 adds it wraps and
    // overwrites the oldest slot.
    this.index = (this.index + 1) % 20;
    DataPoint sample = this.samples[index];
    // Slots are created once and then reused, so no DataPoint is allocated once all 20 exist.
    if (sample == null) {
      DataPoint created = new DataPoint();
      created.time = timeMillis;
      created.value = dataPoint;
      samples[this.index] = created;
      return;
    }
    sample.time = timeMillis;
    sample.value = dataPoint;
  }

  public final float calculateVelocity(float maximumVelocity) {
    // !(x > 0) is used so NaN fails the check as well as zero and negatives.
    if (!(maximumVelocity > 0.0F)) {
      w1.a_2.b("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
    }

    float result = 0.0F;
    DataPoint newestSample = this.samples[this.index];
    // With no sample yet the result stays 0.
    if (newestSample != null) {
      int sampleCount = 0;
      int currentIndex = this.index;
      DataPoint previousSample = newestSample;

      do {
        DataPoint olderSample = this.samples[currentIndex];
        Strategy strategy = this.strategy;
        float[] values = this.values;
        float[] times = this.times;
        if (olderSample == null) {
          break;
        }

        // age is measured from the newest sample; gap is measured from the previous accepted
        // sample for Lsq2 but from the newest otherwise, where it equals age, so other strategies
        // stop once a sample is more than 40 older than the newest.
        float age = (float)(newestSample.time - olderSample.time);
        float gap = (float)Math.abs(olderSample.time - previousSample.time);
        previousSample = strategy == Strategy.Lsq2 ? olderSample : newestSample;
        // Stops at the first sample more than 100 older than the newest or after a jump of more
        // than 40, so older points separated by a pause are left out.
        if (age > 100.0F || gap > 40.0F) {
          break;
        }

        values[sampleCount] = olderSample.value;
        // Stored as negative ages, so the newest sample sits at time 0 and older ones below it.
        times[sampleCount] = -age;
        // Steps back one slot, wrapping from 0 to 19.
        int prevIndexPos = currentIndex == 0 ? 20 : currentIndex;
        currentIndex = prevIndexPos - 1;
        ++sampleCount;
      } while(sampleCount < 20);

      if (sampleCount >= this.minSamples) {
        float fallback = 0.0F;
        float estimate;
        float l2Fit;
        switch(this.strategy.ordinal()) {
          case 0:
            // Polynomial least-squares fit; the velocity is the linear coefficient.
            estimate = 0.0F;

            // An IllegalArgumentException from the fit gives velocity 0 instead of failing the
            // call.
            try {
              t_2.K(this.times, this.values, sampleCount, this.coefficients);
              estimate = this.coefficients[1];
            } catch (IllegalArgumentException e) {
              estimate = fallback;
            }

            l2Fit = estimate;
            break;
          case 1:
            // Impulse estimate from the kinetic energy of successive samples.
            float offsetSum = this.times[sampleCount - 1];
            estimate = 0.0F;

            // Runs from the oldest pair toward the newest; pairs with equal times are skipped to
            // avoid dividing by zero, and the first pair's contribution is halved.
            for(int n2 = sampleCount - 1; n2 > 0; --n2) {
              float timeForIndex = this.times[n2 - 1];
              if (offsetSum != timeForIndex) {
                // Example with two samples, value 0 at time -10 and value 10 at time 0: vi = (0 -
                // 10) / (-10 - 0) = 1, estimate becomes 1 * 1 = 1 and is halved to 0.5, and the
                // final step gives sqrt(2 * 0.5) = 1.
                float vi = (this.values[n2] - this.values[n2 - 1]) / (offsetSum - timeForIndex);
                float numerator = vi - Math.signum(estimate) * (float)Math.sqrt(2.0F * Math.abs(estimate));
                estimate += Math.abs(vi) * numerator;
                if (n2 == sampleCount - 1) {
                  estimate *= 0.5F;
                }
              }

              offsetSum = timeForIndex;
            }

            // Turns the accumulated energy back into a signed velocity, keeping the sign of the
            // estimate.
            l2Fit = Math.signum(estimate) * (float)Math.sqrt(2.0F * Math.abs(estimate));
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }

        // Scales by 1000, so with millisecond timestamps the slope of 1 in the example becomes
        // 1000 per second.
        result = l2Fit * 1000;
      } else {
        result = 0.0F;
      }
    }

    // Zero and NaN both return 0; otherwise the result is clamped to plus or minus
    // maximumVelocity, so 1500 with a maximum of 1000 returns 1000.
    if (result != 0.0F && !Float.isNaN(result)) {
      if (result > 0.0F) {
        if (result > maximumVelocity) {
          return maximumVelocity;
        }
      } else if (result < -maximumVelocity) {
        return -maximumVelocity;
      }

      return result;
    } else {
      return 0.0F;
    }
  }
}
