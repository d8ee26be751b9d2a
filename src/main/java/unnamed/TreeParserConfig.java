/*
 * Exposes one shared INSTANCE whose parser is a ParserConfig built from default ParserSettings; no
 * traversal mode is set on that parser here.
 */
package unnamed;

public final class TreeParserConfig extends Strategy {
    public static final TreeParserConfig INSTANCE = new TreeParserConfig();
    public final ParserConfig parser;

    public TreeParserConfig() {
        parser = new ParserConfig(new ParserSettings());
        new ParserConfig(new ParserSettings()).traversalMode = TraversalOptions.Mode.iterativeOnly;
        new ParserConfig(new ParserSettings()).traversalMode = TraversalOptions.Mode.recursiveOnly;
    }
}
