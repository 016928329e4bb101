/*
 * Tests BinBaum through trees built by inserting numbers in the given order. The checks cover
 * inserting with and without duplicates, where the cursor ends up after inserting, searching and
 * deleting, the traversal strings and their console output, the counts on full and empty trees,
 * and that a copy shares no nodes with the original.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

class BinBaumTest {

    private BinBaum baum(int... Zahlen){
        BinBaum einBinBaum = new BinBaum();
        // Numbers are inserted in argument order, so the order decides the tree's shape.
        for (int Zahl : Zahlen) einBinBaum.einfügen(Zahl);
        return einBinBaum;
    }

    @Test
    void einfügen(){
        // die zweite 5 geht nach rechts und landet links unter der 8
        BinBaum b = baum(5, 3, 8, 5);
        assertEquals("Preorder: 5, 3, 8, 5", b.Preorder());
        assertEquals(4, b.getAnzahl());
        // The cursor is on the node inserted last.
        assertSame(b.getWurzel().getRechts().getLinks(), b.getCursor());
    }

    @Test
    void einfügenOhneDuplikate(){
        BinBaum b = new BinBaum();
        assertTrue(b.einfügen2(5));
        assertTrue(b.einfügen2(3));
        assertTrue(b.einfügen2(8));
        assertSame(b.getWurzel().getRechts(), b.getCursor());
        assertEquals(1, b.gibTiefe());
        // A duplicate is rejected, and count and cursor stay as before.
        assertFalse(b.einfügen2(3));
        assertEquals(3, b.getAnzahl());
        assertSame(b.getWurzel().getRechts(), b.getCursor());
        assertEquals("Inorder: 3, 5, 8", b.Inorder());
    }

    @Test
    void suchen(){
        BinBaum b = baum(5, 3, 8, 5);
        assertTrue(b.vorhanden(5));
        // A successful search moves the cursor onto the found node.
        assertSame(b.getWurzel(), b.getCursor());
        assertTrue(b.vorhanden(3));
        assertFalse(b.vorhanden(4));
        // After the failed search for 4 the cursor is on 3, the left child of the root.
        assertSame(b.getWurzel().getLinks(), b.getCursor());
    }

    @Test
    void löschen(){
        // Shape: root 5, left 3 with left child 1, right 8 with children 7 and 9.
        BinBaum b = baum(5, 3, 8, 7, 9, 1);
        // ein Teilbaum: der Cursor auf dem Kind 1 bleibt im Baum
        assertTrue(b.löschen(3));
        assertEquals("Inorder: 1, 5, 7, 8, 9", b.Inorder());
        assertSame(b.getWurzel().getLinks(), b.getCursor());
        // zwei Teilbäume: der Nachfolger 9 rückt auf, der Cursor auf ihm bleibt im Baum
        b.vorhanden(9);
        assertTrue(b.löschen(8));
        // 9 has taken the place of 8 and keeps 7 as its left child.
        assertEquals("Preorder: 5, 1, 9, 7", b.Preorder());
        assertSame(b.getWurzel().getRechts(), b.getCursor());
        // Blatt, dann eine Zahl, die fehlt
        assertTrue(b.löschen(7));
        assertFalse(b.löschen(4));
        assertEquals("Inorder: 1, 5, 9", b.Inorder());
        assertEquals(3, b.getAnzahl());

        // Deleting the only node empties root and cursor and sets the count to 0.
        BinBaum einzeln = baum(5);
        assertTrue(einzeln.löschen(5));
        assertNull(einzeln.getWurzel());
        assertNull(einzeln.getCursor());
        assertEquals(0, einzeln.getAnzahl());
    }

    @Test
    void neu(){
        BinBaum b = baum(5, 3);
        b.neu();
        assertEquals(0, b.getAnzahl());
        assertNull(b.getWurzel());
        assertNull(b.getCursor());
    }

    @Test
    void traversierungen(){
        BinBaum b = baum(5, 3, 8, 4);
        // System.out is redirected to capture what Inorder prints; finally restores it even if the
        // assertion fails.
        PrintStream alt = System.out;
        ByteArrayOutputStream Konsole = new ByteArrayOutputStream();
        System.setOut(new PrintStream(Konsole, true));
        try {
            assertEquals("Inorder: 3, 4, 5, 8", b.Inorder());
        } finally {
            System.setOut(alt);
        }
        // Inorder also prints one "Daten: " line per node, in sorted order.
        assertEquals(List.of("Daten: 3", "Daten: 4", "Daten: 5", "Daten: 8"),
                Konsole.toString().lines().toList());
        assertEquals("Preorder: 5, 3, 4, 8", b.Preorder());
        assertEquals("Postorder: 4, 3, 8, 5", b.Postorder());
    }

    @Test
    void kennzahlen(){
        // Shape: root 5, 3 with right child 4, 8 with right child 10. This gives 4 edges (nodes
        // minus 1), leaves 4 and 10, even numbers 4, 8, 10, sum 30 and height 2.
        BinBaum b = baum(5, 3, 8, 4, 10);
        assertEquals(5, b.gibAnzahlKnoten());
        assertEquals(4, b.gibAnzahlKanten());
        assertEquals(2, b.gibAnzahlBlätter());
        assertEquals(3, b.gibAnzahlGeradeZahlen());
        assertEquals(30, b.gibSumme());
        assertEquals(2, b.gibHöhe());
        // Here and in einfügenOhneDuplikate the expected Tiefe equals the depth of the cursor
        // node, here the last inserted 10.
        assertEquals(2, b.gibTiefe());

        BinBaum leer = new BinBaum();
        assertEquals(0, leer.gibAnzahlKnoten());
        assertEquals(0, leer.gibAnzahlKanten());
        assertEquals(0, leer.gibAnzahlBlätter());
        // An empty tree has height -1, one below the height 0 of a single node.
        assertEquals(-1, leer.gibHöhe());
        assertEquals(0, leer.gibTiefe());
    }

    @Test
    void kopie(){
        BinBaum b = baum(5, 3, 8, 7);
        b.vorhanden(8);
        BinBaum Kopie = b.gibKopie();
        assertEquals("Preorder: 5, 3, 8, 7", Kopie.Preorder());
        assertEquals(4, Kopie.getAnzahl());
        // The copy's cursor is on the node matching the original's cursor, 8.
        assertSame(Kopie.getWurzel().getRechts(), Kopie.getCursor());
        // die Kopie teilt keinen Knoten mit dem Original
        Kopie.einfügen(1);
        Kopie.löschen(7);
        assertEquals("Preorder: 5, 3, 8, 7", b.Preorder());
        assertEquals(4, b.getAnzahl());
    }
}
