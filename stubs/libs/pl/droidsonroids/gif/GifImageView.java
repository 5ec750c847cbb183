/*
 * Sustituto de GifImageView de android-gif-drawable: su decodificador de GIF es una biblioteca
 * nativa de Android que no carga en la JVM de Robolectric. Es un ImageView sin animacion.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
