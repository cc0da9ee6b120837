/*
 * Runs a full size request and a thumbnail request as one Request. It tracks each one's
 * RequestState under the shared requestLock and reports upward to an optional parent coordinator.
 * setRequests must run before begin, clear, pause or isAnyResourceSet, which call both requests.
 * begin starts the thumbnail only while the primary has not succeeded, then starts the primary; a
 * primary success goes to the parent and clears an unfinished thumbnail. Running, cleared and
 * complete status reflect only the primary, and thumbnail outcomes never reach the parent.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

/**
 * A {@link RequestCoordinator} that coordinates a full size request and a thumbnail request under a
 * shared lock. The thumbnail may set its image until the full size request has succeeded.
 */
public class ThumbnailRequestCoordinator implements RequestCoordinator, Request {

  public final Object requestLock;
  @Nullable public final RequestCoordinator parent;

  // The full size request.
  public volatile Request primary;
  // The thumbnail request.
  public volatile Request alternative;

  @GuardedBy("requestLock")
  public RequestState primaryStatus = RequestState.CLEARED;

  @GuardedBy("requestLock")
  public RequestState alternativeStatus = RequestState.CLEARED;

  /**
   * True only inside begin; clear also resets it, so a clear reached on the same thread during the
   * thumbnail's begin stops the primary from starting.
   */
  @GuardedBy("requestLock")
  public boolean beginning;

  public ThumbnailRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
    this.requestLock = requestLock;
    this.parent = parent;
  }

  public void setRequests(Request primary, Request alternative) {
    this.primary = primary;
    this.alternative = alternative;
  }

  @Override
  public boolean canSetImage(Request request) {
    synchronized (requestLock) {
      // Once primaryStatus is SUCCESS, the thumbnail gets false while the primary still gets true;
      // before that, both may set images if the parent allows.
      return parentCanSetImage() && (request.equals(primary) || primaryStatus != RequestState.SUCCESS);
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (requestLock) {
      // Only the primary reports status changes, and only before either request has set a
      // resource.
      return parentCanNotifyStatusChanged()
          && request.equals(primary)
          && !isAnyResourceSet();
    }
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    synchronized (requestLock) {
      // A paused primary does not report being cleared.
      return parentCanNotifyCleared()
          && request.equals(primary) && primaryStatus != RequestState.PAUSED;
    }
  }

  @Override
  public boolean isAnyResourceSet() {
    synchronized (requestLock) {
      return alternative.isAnyResourceSet() || primary.isAnyResourceSet();
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentCanSetImage() {
    // With no parent the check passes; otherwise the parent is asked about this coordinator as a
    // whole, not about the child request.
    return parent == null || parent.canSetImage(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyStatusChanged() {
    return parent == null || parent.canNotifyStatusChanged(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyCleared() {
    return parent == null || parent.canNotifyCleared(this);
  }

  // Glide keeps RequestState.isComplete() package-private.
  private static boolean hasCompleted(RequestState state) {
    return state == RequestState.SUCCESS || state == RequestState.FAILED;
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (requestLock) {
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public void onRequestSuccess(Request request) {
    synchronized (requestLock) {
      // A thumbnail success is recorded but not passed to the parent; any other request is handled
      // as the primary.
      if (request.equals(alternative)) {
        alternativeStatus = RequestState.SUCCESS;
        return;
      }
      primaryStatus = RequestState.SUCCESS;
      if (parent != null) {
        parent.onRequestSuccess(this);
      }

      // Clear the thumbnail request unless it has already completed.
      if (!hasCompleted(alternativeStatus)) {
        alternative.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (requestLock) {
      // Any request other than the primary is recorded as a thumbnail failure.
      if (!request.equals(primary)) {
        alternativeStatus = RequestState.FAILED;
        return;
      }
      primaryStatus = RequestState.FAILED;
      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  @Override
  public boolean isEquivalentTo(Request o) {
    // Reads both children without taking the lock; two coordinators match when their primaries,
    // and also their thumbnails, are either both null or equivalent.
    if (o instanceof ThumbnailRequestCoordinator) {
      ThumbnailRequestCoordinator other = (ThumbnailRequestCoordinator) o;
      return (primary == null ? other.primary == null : primary.isEquivalentTo(other.primary))
          && (alternative == null
              ? other.alternative == null
              : alternative.isEquivalentTo(other.alternative));
    }
    return false;
  }

  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return primaryStatus == RequestState.RUNNING;
    }
  }

  @Override
  public void clear() {
    synchronized (requestLock) {
      beginning = false;
      primaryStatus = RequestState.CLEARED;
      alternativeStatus = RequestState.CLEARED;
      // Both children are cleared whatever their states were, the thumbnail first.
      alternative.clear();
      primary.clear();
    }
  }

  @Override
  public void begin() {
    synchronized (requestLock) {
      beginning = true;

      try {
        // Skipped once the primary has succeeded, so a restart after success does not rerun the
        // thumbnail, and also skipped while it is already running.
        if (primaryStatus != RequestState.SUCCESS
            && alternativeStatus != RequestState.RUNNING) {
          alternativeStatus = RequestState.RUNNING;
          alternative.begin();
        }

        if (beginning && primaryStatus != RequestState.RUNNING) {
          primaryStatus = RequestState.RUNNING;
          primary.begin();
        }
      } finally {
        // Resets the flag even if a child's begin throws.
        beginning = false;
      }
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      // Children that already finished keep SUCCESS or FAILED; only unfinished ones are paused.
      if (!hasCompleted(alternativeStatus)) {
        alternativeStatus = RequestState.PAUSED;
        alternative.pause();
      }
      if (!hasCompleted(primaryStatus)) {
        primaryStatus = RequestState.PAUSED;
        primary.pause();
      }
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return primaryStatus == RequestState.CLEARED;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      // A failed primary does not count as complete here.
      return primaryStatus == RequestState.SUCCESS;
    }
  }
}
