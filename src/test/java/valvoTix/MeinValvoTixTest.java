/*
 * On the Swing thread, sets up a 640-pixel panel spanning -8..8 on both axes, draws the axes and a
 * blue diagonal, then checks the pixel mapping against the image buffer.
 */
package valvoTix;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class MeinValvoTixTest {

	@Test
	void zeichnetKoordinatensystemUndLinieInDenBildpuffer() throws Exception {
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			MeinValvoTix kos = new MeinValvoTix();
			kos.setBounds(0, 0, 640, 640);
			kos.setXa(-8);
			kos.setXe(8);
			kos.setYa(-8);
			kos.setYe(8);
			kos.initKos();
			kos.zeichneKos();
			kos.zeichneLinie2D(-4, -4, 4, 4, 2f, MeinValvoTix.LinienArt.SOLID, Color.BLUE);
			// 40 pixels per unit: x=2 maps to (2+8)*40 = 400 and y=2 to (8-2)*40 = 240, because
			// screen y grows downward.
			assertEquals(400, MeinValvoTix.xPix(2));
			assertEquals(240, MeinValvoTix.yPix(2));
			assertEquals(Color.BLUE.getRGB(), MeinValvoTix.bufKos.getRGB(400, 240));
			assertNotEquals(Color.BLUE.getRGB(), MeinValvoTix.bufKos.getRGB(400, 150));
			assertEquals(2.0, kos.xUser(400), 1e-12);
		});
	}
}
