package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * A {@link RequestCoordinator} that coordinates a full size request and a thumbnail request under a
 * shared lock. Only the full size request may set the image.
 */
public class ThumbnailRequestCoordinator implements RequestCoordinator, Request2 {

  public final Object requestLock;
  @Nullable public final RequestCoordinator parent;

  // The full size request.
  public volatile Request2 primary;
  // The thumbnail request.
  public volatile Request2 alternative;

  @GuardedBy("requestLock")
  public RequestState primaryStatus = RequestState.CLEARED;

  @GuardedBy("requestLock")
  public RequestState alternativeStatus = RequestState.CLEARED;

  @GuardedBy("requestLock")
  public boolean beginning;

  public ThumbnailRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
    this.requestLock = requestLock;
    this.parent = parent;
  }

  public void setRequests(Request2 primary, Request2 alternative) {
    this.primary = primary;
    this.alternative = alternative;
  }

  @Override
  public boolean canSetImage(Request2 request) {
    synchronized (requestLock) {
      return parentCanSetImage() && request.equals(primary) && !isAnyResourceSet();
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request2 request) {
    synchronized (requestLock) {
      return parentCanNotifyStatusChanged()
          && request.equals(primary)
          && primaryStatus != RequestState.PAUSED;
    }
  }

  @Override
  public boolean canNotifyCleared(Request2 request) {
    synchronized (requestLock) {
      return parentCanNotifyCleared()
          && (request.equals(primary) || primaryStatus != RequestState.SUCCESS);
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

  @Override
  public RequestCoordinator getRoot() {
    synchronized (requestLock) {
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public void onRequestSuccess(Request2 request) {
    synchronized (requestLock) {
      if (request.equals(alternative)) {
        alternativeStatus = RequestState.SUCCESS;
        return;
      }
      primaryStatus = RequestState.SUCCESS;
      if (parent != null) {
        parent.onRequestSuccess(this);
      }

      // Clear the thumbnail request unless it has already completed.
      if (!alternativeStatus.isComplete()) {
        alternative.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request2 request) {
    synchronized (requestLock) {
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
  public boolean isEquivalentTo(Request2 o) {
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
      alternative.clear();
      primary.clear();
    }
  }

  @Override
  public void begin() {
    synchronized (requestLock) {
      beginning = true;

      try {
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
        beginning = false;
      }
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      if (!alternativeStatus.isComplete()) {
        alternativeStatus = RequestState.PAUSED;
        alternative.pause();
      }
      if (!primaryStatus.isComplete()) {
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
      return primaryStatus == RequestState.SUCCESS;
    }
  }
}
