/*
 * Combines two pending results into one JsonConfigPair. call waits on the first future for a
 * JSONObject, then on the second for a ConfigHolder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfb;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class FuturePairCallable implements Callable {
    public final zzgfb jsonFuture;
    public final zzgfb configFuture;

    public FuturePairCallable(zzgfb jsonFuture, zzgfb configFuture) {
        this.jsonFuture = jsonFuture;
        this.configFuture = configFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Future jsonResult = this.jsonFuture;
        Future configResult = this.configFuture;
        return new JsonConfigPair(
                (JSONObject) jsonResult.get(),
                (ConfigHolder) configResult.get()
        );
    }
}
