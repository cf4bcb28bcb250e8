/*
 * Builds and launches the interactive Billiard Balls experiment around a Main root agent. main
 * stores the arguments, creates the experiment, wraps it in an ExperimentHost and calls setup.
 * setup draws the background, title, description, logo and a red ball with a trail of twenty
 * shrinking copies, then calls run(). The engine runs in real time from a fixed random seed, root
 * parameters take Main's defaults, and the experiment closes itself when the engine finishes.
 */
package zallerio;

import static com.anylogic.engine.AgentConstants.DAY;
import static com.anylogic.engine.Utilities.toDate;

import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentSimulation;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.gui.ExperimentHost;
import com.anylogic.engine.gui.IExperimentHost;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ReplicatedShape;
import com.anylogic.engine.presentation.ShapeImage;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeOval;
import com.anylogic.engine.presentation.ShapeRectangle;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Color;
import java.awt.Font;
import java.util.Map;

public class Simulation extends ExperimentSimulation<Main> {

	public Simulation() {
		// The static argument array is read here, so main must assign it before constructing the
		// experiment for the constructor to see the real arguments.
		setCommandLineArguments_xjal(Simulation.COMMAND_LINE_ARGUMENTS_xjal);
	}

	@AnyLogicInternalCodegenAPI
	public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[]{};
	
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(Simulation.class);
	
	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors() {
		return elementDesciptors_xjal;
	}
	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = new Font("SansSerif", Font.BOLD, 48);
	@AnyLogicInternalCodegenAPI
	protected static final Font _text1_Font = new Font("SansSerif", Font.PLAIN, 11);
	protected static final Color _rect_Fill_Color = new Color(-8749471, true);
	protected static final Color _oval2_Fill_Color = new Color(-1952643584, true);
	@AnyLogicInternalCodegenAPI
	protected static final int _rect = 1;
	@AnyLogicInternalCodegenAPI
	protected static final int _oval2 = 2;
	@AnyLogicInternalCodegenAPI
	protected static final int _text = 3;
	@AnyLogicInternalCodegenAPI
	protected static final int _image = 4;
	@AnyLogicInternalCodegenAPI
	protected static final int _text1 = 5;
	@AnyLogicInternalCodegenAPI
	protected static final int _oval = 6;
	@AnyLogicInternalCodegenAPI
	protected static final int _oval1 = 7;
	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 8;
	protected ShapeRectangle rect;
	protected ReplicatedShape<ShapeOval> oval2;
	protected ShapeText text;
	protected ShapeImage image;
	protected ShapeText text1;
	protected ShapeOval oval;
	protected ShapeOval oval1;
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;
	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = -8644505993170758922L;

	@AnyLogicInternalCodegenAPI
	private void _oval2_SetDynamicParams_xjal(ShapeOval shape, int index) {
		// Each copy is offset from the red oval's current position. Copy 0 sits exactly on it with
		// radius 25, while copy 3 sits 3*3*0.5+3*10 = 34.5 to the left and 30 below with radius
		// 22. Because oval is read here, it must already be assigned when these dynamic properties
		// are applied.
		shape.setX(oval.getX()-index*index*0.5-index*10);
		shape.setY(oval.getY()+index*10);
		shape.setRadius(25-index);
	}

	@AnyLogicInternalCodegenAPI
	protected ShapeOval _oval2_createShapeWithStaticProperties_xjal(int index) {
		// The index is ignored: every copy starts at the same fixed position with radius 25 and
		// the shared translucent fill, and the dynamic step then overwrites x, y and radius.
		return new ShapeOval(SHAPE_DRAW_2D,true,595,255,0,0,null,Simulation._oval2_Fill_Color,25,25,10,1,LINE_STYLE_SOLID);
	}

	@AnyLogicInternalCodegenAPI
	private int _oval2_Replication() {
		// The radius 25-index drops by one per copy, so a count above twenty-five would give zero
		// or negative radii.
		return 20;
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal() {
		// The background matches the 850 by 600 window reported by getWindowWidth and
		// getWindowHeight.
		rect = new ShapeRectangle(SHAPE_DRAW_2D,true,0,0,0,0,null,Simulation._rect_Fill_Color,850,600,10,1,LINE_STYLE_SOLID);
		// The anonymous ReplicatedShape hands its count, creation and placement to the private
		// helpers above, so changes to the trail belong in those helpers.
		oval2 = new ReplicatedShape<ShapeOval>() {

			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = -8644505991745497434L;

			public Class<ShapeOval> getShapeClass() { return ShapeOval.class; }

			public int getReplication() { return _oval2_Replication(); }

			@Override
			public ShapeOval createShapeWithStaticProperties_xjal(int index) {
				return _oval2_createShapeWithStaticProperties_xjal(index);
			}

			@Override
			public void setShapeDynamicProperties_xjal(ShapeOval shape, int index) {
				_oval2_SetDynamicParams_xjal(shape,index);
			}

		};

		text = new ShapeText(SHAPE_DRAW_2D,true,36,30,0,0,UtilitiesColor.black,"Billiard Balls",Simulation._text_Font,ALIGNMENT_LEFT);
		// The image is loaded from the zallerio resource folder, so the file must be there
		// under this name.
		image = new ShapeImage(this,SHAPE_DRAW_2D,true,40,510,0,0,302,59,"/zallerio/",new String[]{"anylogic_logo.png"});
		text1 = new ShapeText(SHAPE_DRAW_2D,true,40,90,0,0,UtilitiesColor.white,"In this model several balls move within a\r\n2D rectangular area. The balls elastically\r\nrebound from each other and from the the\r\narea borders. Initially, the balls have random\r\nlocations and velocities. The total kinetic\r\nenergy and potential energy are shown on the\r\nchart. You can add/remove the gravity force\r\ndirected downward and watch the changes.\r\n \r\nThis model also demonstrates fascinating\r\nvisual effects of AnyLogic dynamic graphics.\r\n",Simulation._text1_Font,ALIGNMENT_LEFT);
		oval = new ShapeOval(SHAPE_DRAW_2D,true,615,225,0,0,null,UtilitiesColor.red,25,25,10,1,LINE_STYLE_SOLID);
		oval1 = new ShapeOval(SHAPE_DRAW_2D,true,605,215,0,0,null,UtilitiesColor.white,5,5,10,1,LINE_STYLE_SOLID);
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsAP0_xjal() {
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBS0_xjal() {
	}

	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape() {
		return presentation;
	}

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape() {
		return icon;
	}

	public int getWindowWidth() {
		return 850;
	}

	public int getWindowHeight() {
		return 600;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void onDestroy_xjal() {
		super.onDestroy_xjal();
	}

	@AnyLogicInternalCodegenAPI
	public static void main(String[] args) {
		// Kept in the static field so the constructor's call sees these arguments; the explicit
		// call after construction then sets them again.
		COMMAND_LINE_ARGUMENTS_xjal = args;
		prepareBeforeExperimentStart_xjal(Simulation.class);
		Simulation ex = new Simulation();
		ex.setCommandLineArguments_xjal(args);
		IExperimentHost host = new ExperimentHost(ex);
		ex.setup(host);
		host.launch();
	}

	@AnyLogicInternalCodegenAPI
	public void initDefaultRandomNumberGenerator(Engine engine) {
		// A fixed seed of 1 makes every launch draw the same random sequence.
		engine.getDefaultRandomGenerator().setSeed(1);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public Main createRoot(Engine engine) {
		return new Main(engine, null, null);
	}
	
	/**
	 * No external value source is consulted here, unlike in RunConfiguration: g and N always take
	 * Main's defaults, going through the setters only when callOnChangeActions is set.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public void setupRootParameters(Main main, boolean callOnChangeActions) {

		{
			double g_xjal = main._g_DefaultValue_xjal();
			if(callOnChangeActions) main.set_g(g_xjal);
			else main.g = g_xjal;
		}
		{
			int N_xjal = main._N_DefaultValue_xjal();
			if(callOnChangeActions) main.set_N(N_xjal);
			else main.N = N_xjal;
		}
	}

	@AnyLogicInternalCodegenAPI
	public void setupEngine(Engine engine) {
		engine.setATOL(0.001);
		engine.setRTOL(0.001);
		engine.setTTOL(0.0001);
		engine.setHTOL(0.001);
		engine.setSolverODE(Engine.SOLVER_ODE_EULER);
		engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
		engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
		engine.setVMethods(427313);
		engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
		engine.setStartTime(0);
		engine.setTimeUnit(DAY);
		engine.setStartDate(toDate(2018,3,16,20,0,36));
		// Model time runs to 240 days, and real-time mode ties the model clock to wall-clock time
		// at scale 4.
		engine.setStopTime(240);
		engine.setRealTimeMode(true);
		engine.setRealTimeScale(4);
	}

	@AnyLogicInternalCodegenAPI
	public void setup(IExperimentHost host) {
		setName("Billiard Balls : Simulation");
		_createPersistentElementsBP0_xjal();
		_createPersistentElementsAP0_xjal();
		// Every listed shape is created by the BP0 call above, which must run first or the group
		// would hold nulls; the array gives the order in which shapes are added, with the
		// background rectangle first.
		presentation = new ShapeTopLevelPresentationGroup(this,true,0,0,0,0,new Object[]{rect, oval2, text, image, text1, oval, oval1});
		_createPersistentElementsBS0_xjal();
		// The icon group is filled from descriptors stored as an element property under this key,
		// cast to a ModelElementDescriptor array.
		icon = new ShapeModelElementsGroup(this,(ModelElementDescriptor[]) getElementProperty("zallerio.Simulation.icon", "modelElementDescriptors"), new Object[0]);
		host.setZoomAndPanningEnabled(false);
		host.setDeveloperPanelEnabled(true);
		host.setDeveloperPanelVisibleOnStart(false);
		// run is called last, after all shapes and host options are in place.
		run();
	}

	@AnyLogicInternalCodegenAPI
	public void onEngineFinished() {
		// Closing here ends the experiment as soon as the engine reports it has finished.
		close();
	}

}
