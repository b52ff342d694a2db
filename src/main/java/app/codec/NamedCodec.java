package app.codec;

import source.CodecSource;

/**
 * Holds a source, the {@link Codec} used for it and the name it is registered under.
 */
public final class NamedCodec {

  public final CodecSource source;
  public final Codec codec;
  public final String name;

  public NamedCodec(
    CodecSource source,
    Codec codec,
    String name) {
    this.source = source;
    this.codec = codec;
    this.name = name;
  }
}
