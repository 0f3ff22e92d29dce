/*
 * Stand-in for the outside library: base of GraphML reading and writing. It keeps the reader and
 * writer providers in the order added, and builds the writer and parser setup for a graph by
 * running its hooks in turn; the hooks here add nothing, subclasses fill them.
 */
package b.o.A;

import b.lookup.BaseGraph;
import b.o.A.input.ParserSetup;
import b.o.A.input.TypeResolver;
import b.o.A.n.WriterSetup;

import java.util.ArrayList;
import java.util.List;

public class GraphIoHandlerBase {
  private final List readerProviders = new ArrayList();
  private final List writerProviders = new ArrayList();

  protected void addReaderProvider(Object provider) {
    readerProviders.add(provider);
  }

  protected void addWriterProvider(Object provider) {
    writerProviders.add(provider);
  }

  public List getReaderProviders() {
    return readerProviders;
  }

  public List getWriterProviders() {
    return writerProviders;
  }

  public WriterSetup createWriterSetup(BaseGraph graph) {
    WriterSetup setup = new WriterSetup();
    addBaseWriters(graph, setup);
    addCoreWriters(graph, setup);
    addWriterSerializers(graph, setup);
    addWriterHandlers(graph, setup);
    setWriterProperties(graph, setup);
    return setup;
  }

  public ParserSetup createParserSetup(BaseGraph graph) {
    ParserSetup setup = new ParserSetup();
    addCoreParsers(graph, setup);
    addParserSerializers(graph, setup);
    addParserHandlers(graph, setup);
    addParserListeners(graph, setup);
    setup.setTypeResolver(createTypeResolver(setup, graph));
    setParserProperties(graph, setup);
    return setup;
  }

  protected void addBaseWriters(BaseGraph graph, WriterSetup setup) {
  }

  protected void addCoreWriters(BaseGraph graph, WriterSetup setup) {
  }

  protected void addWriterSerializers(BaseGraph graph, WriterSetup setup) {
  }

  protected void addWriterHandlers(BaseGraph graph, WriterSetup setup) {
  }

  protected void setWriterProperties(BaseGraph graph, WriterSetup setup) {
  }

  protected void addCoreParsers(BaseGraph graph, ParserSetup setup) {
  }

  protected void addParserSerializers(BaseGraph graph, ParserSetup setup) {
  }

  protected void addParserHandlers(BaseGraph graph, ParserSetup setup) {
  }

  protected void addParserListeners(BaseGraph graph, ParserSetup setup) {
  }

  protected TypeResolver createTypeResolver(ParserSetup setup, BaseGraph graph) {
    return new TypeResolver();
  }

  protected void setParserProperties(BaseGraph graph, ParserSetup setup) {
  }
}
