/*
 * A Glide data fetcher that opens a content URI as a read-only AssetFileDescriptor through the
 * ContentResolver. One override opens the descriptor and another closes it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher extends com.bumptech.glide.load.data.IlLL11iiiIlLL<AssetFileDescriptor> {
   public AssetFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
      super(resolver, uri);
   }

   @Override
   protected void i1lLLiILI(AssetFileDescriptor fd) throws IOException {
      fd.close();
   }

   @Override
   protected AssetFileDescriptor i1iL1ILlll1lL(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      // Mode "r" opens the URI read-only. The resolver can return null, so that case is turned
      // into a FileNotFoundException and callers never get a null descriptor.
      AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
      if (descriptor == null) {
         throw new FileNotFoundException("FileDescriptor is null for: " + uri);
      }

      return descriptor;
   }

   @Override
   @NonNull
   public Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
   }
}
