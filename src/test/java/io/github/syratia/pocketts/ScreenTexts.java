package io.github.syratia.pocketts;

import java.util.ArrayList;
import java.util.List;

import unnamed.CombinedModifier;
import unnamed.ComposeModifier;
import unnamed.LayoutNode;
import unnamed.TextElement;

/** The texts a composed screen shows: those of the text elements in its nodes' modifier chains, in tree order. */
public final class ScreenTexts {
    private ScreenTexts() {
    }

    public static List<String> texts(LayoutNode root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static void collect(LayoutNode node, List<String> texts) {
        collectTexts(node.modifier, texts);
        for (int i = 0; i < node.children.size; i++) {
            collect((LayoutNode) node.children.content[i], texts);
        }
    }

    public static void collectTexts(LayoutNode node, List<String> texts) {
        collect(node, texts);
    }

    public static void collectTexts(ComposeModifier modifier, List<String> texts) {
        if (modifier instanceof CombinedModifier) {
            collectTexts(((CombinedModifier) modifier).outer, texts);
            collectTexts(((CombinedModifier) modifier).inner, texts);
        } else if (modifier instanceof TextElement) {
            texts.add(((TextElement) modifier).text.text);
        }
    }
}
