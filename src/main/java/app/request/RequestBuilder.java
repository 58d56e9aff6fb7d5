/*
 * Empty final class that binds Glide's TransitionOptions self-type to RequestBuilder, so chained
 * option calls return RequestBuilder.
 */
package app.request;

import com.bumptech.glide.TransitionOptions;

public final class RequestBuilder<TranscodeType> extends TransitionOptions<RequestBuilder<TranscodeType>, TranscodeType> {
}
