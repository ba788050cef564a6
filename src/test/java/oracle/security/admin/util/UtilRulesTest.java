/*
 * Exercises util helpers through their public calls with small concrete inputs and checks exact
 * results. The grid and scroller tests build AWT components and so need a display. The trace tests
 * load Trace afresh in an isolated class loader with trace.level set only while it initialises, so
 * each one sees its own level.
 */
package oracle.security.admin.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.MultipleRowSelection;
import org.junit.jupiter.api.Test;

/**
 * The rules of the shared helpers that the screens rest on: distinguished names, grid layout and
 * row selection, the credits scroller and the trace level.
 */
class UtilRulesTest {

    @Test
    void distinguishedNamesAreOrderedAsAsked() {
        DistinguishedNameUtil names = new DistinguishedNameUtil();
        // orderHigh turns the o-first name into cn-first and orderLow does the reverse; each
        // component's text is kept as given.
        assertEquals("cn=Bob,o=Example", names.orderHigh("o=Example,cn=Bob"));
        assertEquals("o=Example,cn=Bob", names.orderLow("cn=Bob,o=Example"));
    }

    @Test
    void attributeIsNotTakenFromALongerNameItBegins() {
        // Asking for O must skip the OU component; the expected value also shows the result comes
        // back upper-cased.
        assertEquals("ACME", new DistinguishedNameUtil().getAttribute("OU=Sales,O=Acme", ",", "O"));
    }

    @Test
    void gridLayoutPutsComponentsBeyondItsCellsInAnotherRow() {
        Container panel = new Container();
        panel.setLayout(new ProportionalGridLayout(1, 2, new int[] {1, 1}));
        for (int index = 0; index < 3; index++) {
            panel.add(new Container());
        }
        panel.setSize(200, 100);
        panel.doLayout();
        // Two equal-weight columns split 200 pixels into 100 each; the third component opens a
        // second row, and 100 pixels of height split into two rows of 50, hence (0, 50, 100, 50).
        assertEquals(new Rectangle(0, 50, 100, 50), panel.getComponent(2).getBounds());
    }

    @Test
    void dragSelectsFromTheRowWhereItBegan() {
        Grid grid = new Grid(new TwoDDataSource() {
            public int getRowCount() { return 6; }
            public int getColumnCount() { return 1; }
            public Object getData(int column, int row) { return "row " + row; }
        });
        grid.setGridSelection(new MultipleRowSelection());
        // One event is reused for every call; the handler gets the row explicitly, so the event's
        // coordinates do not matter.
        MouseEvent drag = new MouseEvent(grid, MouseEvent.MOUSE_DRAGGED, 0, 0, 0, 0, 0, false);
        RowSelectionHandler handler = new RowSelectionHandler();
        for (int row = 1; row <= 3; row++) {
            handler.mouseDragged(drag, grid, 0, row);
        }
        handler.mouseReleased(drag, grid, 0, 4);
        // Dragging over rows 1 to 3 and releasing on 4 must select the whole span from the first
        // dragged row.
        assertArrayEquals(new int[] {1, 2, 3, 4}, grid.getGridSelection().getSelectedRows());
    }

    @Test
    void stoppedScrollerEndsItsThread() throws Exception {
        Font font = new Font("Dialog", Font.PLAIN, 12);
        ScrollingTextCanvas scroller = new ScrollingTextCanvas(new Vector(), new Vector(), new Vector(),
                                                               font, font, Color.green, Color.black);
        Frame frame = new Frame();
        frame.add(scroller);
        frame.addNotify();
        scroller.setSize(200, 100);
        scroller.start();
        // The thread is read from the private field before stop so the test can wait on it
        // afterwards.
        Field workerField = ScrollingTextCanvas.class.getDeclaredField("worker");
        workerField.setAccessible(true);
        Thread worker = (Thread) workerField.get(scroller);
        scroller.stop();
        // A bounded join turns a thread that never ends into a failed assertion instead of a hung
        // test.
        worker.join(2000);
        frame.dispose();
        assertFalse(worker.isAlive(), "the scroller still runs after stop");
    }

    @Test
    void traceLevelThatIsNoNumberStillLoadsTrace() {
        assertDoesNotThrow(() -> loadTrace("debug"));
    }

    @Test
    void traceLevelAboveFourLeavesPrintingWorking() throws Exception {
        // Both standard streams are saved and restored in the finally block in case loading Trace
        // with a level redirects them.
        PrintStream out = System.out;
        PrintStream err = System.err;
        try {
            Class<?> trace = loadTrace("5");
            // The class comes from another loader, so its static setTraceLevel is reached by
            // reflection.
            assertDoesNotThrow(() -> trace.getMethod("setTraceLevel", int.class).invoke(null, 1));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    /** Trace as a program started with -Dtrace.level=level loads it: in a class loader of its own. */
    private static Class<?> loadTrace(String level) throws Exception {
        URL classes = Trace.class.getProtectionDomain().getCodeSource().getLocation();
        System.setProperty("trace.level", level);
        // A null parent stops delegation to the application loader, so Trace is defined and
        // initialised again here.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null)) {
            return Class.forName(Trace.class.getName(), true, loader);
        } finally {
            System.clearProperty("trace.level");
        }
    }
}
