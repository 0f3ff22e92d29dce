/* Stand-in for the outside library: the state of one write: its XmlOutput and its setup's properties. */
package b.o.A.n;

public class WriteContext {
  private final XmlOutput writer;
  private final WriterSetup setup;

  public WriteContext(XmlOutput writer, WriterSetup setup) {
    this.writer = writer;
    this.setup = setup;
  }

  public XmlOutput getWriter() {
    return writer;
  }

  public Object getProperty(String key) {
    return setup.getProperties().get(key);
  }
}
