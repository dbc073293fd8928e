/*
 * Thread factory that names each thread "AdWorker(prefix) #n", where n counts up from 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
  private final AtomicInteger threadCount;
  final String namePrefix;

  NamedThreadFactory(String namePrefix) {
    this.namePrefix = namePrefix;
    this.threadCount = new AtomicInteger(1);
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    // getAndIncrement gives concurrent callers distinct numbers; with prefix "x" the first thread
    // is "AdWorker(x) #1", the next "#2".
    return new Thread(runnable, "AdWorker(" + this.namePrefix + ") #" + this.threadCount
        .getAndIncrement());
  }
}
