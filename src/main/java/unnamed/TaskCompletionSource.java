/*
 * Completes the TaskState it owns at most once, with either a result or an exception.
 */
package unnamed;

@SuppressWarnings("unused")
public final class TaskCompletionSource<TResult> {
  public final TaskState<TResult> task = new TaskState<>();

  public void setException(Exception exception) {

    TaskState<TResult> state = this.task;

    synchronized(state.lock) {

      // Under the lock, only the first setResult or setException takes effect and later calls are
      // ignored; waiters are woken before listeners are notified.
      if(!state.completed) {

        state.completed = true;
        state.exception = exception;

        state.lock.notifyAll();
        state.notifyListeners();
      }
    }
  }

  public void setResult(TResult result) {

    TaskState<TResult> state = this.task;

    synchronized(state.lock) {

      if(!state.completed) {

        state.completed = true;
        state.result = result;

        state.lock.notifyAll();
        state.notifyListeners();
      }
    }
  }
}
