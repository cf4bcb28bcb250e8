/*
 * Runs a bouncing-ball scene: this agent owns a population of Ball agents, a gravity value g and a
 * target count N. doCreate fills the population up to N, gives each ball the size of the area
 * rectangle as its bounds and the current g, and builds the slider, the energy time plot and the
 * population drawing. doStart starts a cyclic event that samples total kinetic and potential
 * energy into two data sets, then starts every ball. Moving the slider calls set_g, which copies
 * the new gravity into every existing ball. checkHit lets a ball find another ball it overlaps and
 * is closing in on. The area rectangle must exist before ball parameters are set, so the
 * constructors build the static shapes first.
 */
package zallerio;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentArrayList;
import com.anylogic.engine.AgentExtension;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventOriginator;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.ExtAgentWithSpatialMetrics;
import com.anylogic.engine.ExtWithSpaceType;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.analysis.Chart;
import com.anylogic.engine.analysis.Chart2DPlot;
import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.analysis.DataUpdater_xjal;
import com.anylogic.engine.analysis.TimePlot;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeAgentPopulationGroup;
import com.anylogic.engine.presentation.ShapeControl;
import com.anylogic.engine.presentation.ShapeEmbeddedObjectPresentation;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeRectangle;
import com.anylogic.engine.presentation.ShapeSlider;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Main extends Agent
{
	/**
	 * Gravity copied into each ball; set_g pushes a change to all existing balls, while a plain
	 * write (constructor, or setParameter with callOnChange false) reaches only balls set up
	 * afterwards.
	 */
	public double g;
	/**
	 * Target ball count, read only when the population is filled in doCreate; the change handler
	 * below is empty, so a later set_N neither adds nor removes balls.
	 */
	public int N;

	@AnyLogicInternalCodegenAPI
	public double _g_DefaultValue_xjal () {
		return 10;
	}
	/**
	 * Returns early on an equal value, so the change handler and onChange run only when g really
	 * changes.
	 */
	public void set_g	( double g ) {
		if ( g == this.g ) {
			return;
		}
		double oldValue = this.g;
		this.g	= g;
		onChange_g_xjal ( oldValue );
		onChange();
	}
	protected void onChange_g() {
		onChange_g_xjal(this.g);	
	}
	@AnyLogicInternalCodegenAPI
	protected void onChange_g_xjal( double oldValue ) {
		for (Ball self : balls) {
			self.set_g( g );
		}
	}

	@AnyLogicInternalCodegenAPI
	public int _N_DefaultValue_xjal () {
		return 10;
	}
	public void set_N	( int N ) {
		if ( N == this.N ) {
			return;
		}
		int oldValue = this.N;
		this.N	= N;
		onChange_N_xjal ( oldValue );
		onChange();
	}
	protected void onChange_N() {
		onChange_N_xjal(this.N);	
	}
	@AnyLogicInternalCodegenAPI
	protected void onChange_N_xjal( int oldValue ) {
		
	}


	@Override
	public void setParametersToDefaultValues() {
		super.setParametersToDefaultValues	();
		this.g	= _g_DefaultValue_xjal();
		this.N	= _N_DefaultValue_xjal();
	}

	@Override
	public boolean setParameter(String name, Object value, boolean callOnChange) {
		switch(name) {
		case "g":
			if(callOnChange) {
				set_g(((Number) value).doubleValue());
			} else {
				this.g = ((Number) value).doubleValue();
			}
			return true;
		case "N":
			if(callOnChange) {
				set_N(((Number) value).intValue());
			} else {
				this.N = ((Number) value).intValue();
			}
			return true;
		}
		return super.setParameter(name, value, callOnChange);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getParameter(String name) {
		Object returnedValue;
		switch(name) {
		case "g":
			returnedValue = this.g;
			return (T) returnedValue;
		case "N":
			returnedValue = this.N;
			return (T) returnedValue;
		}
		returnedValue = super.getParameter(name);		return (T) returnedValue;
	}

	@AnyLogicInternalCodegenAPI
	private static String[] _parameterNames_xjal;

	@Override
	public String[] getParameterNames() {
		String[] result = _parameterNames_xjal;
		if (result == null) {
			List<String> list = new ArrayList<String>(Arrays.asList(super.getParameterNames()));
			list.add("g");
			list.add("N");
			result = list.toArray(new String[list.size()]);
			_parameterNames_xjal = result;
		}
		return result;
	}

	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = Agent.createElementDescriptors(Main.class);

	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors(){
		return elementDesciptors_xjal;
	}

@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final Scale scale = new Scale(10);
	public Scale getScale() { return scale; }

	/**
	 * Cyclic sampling event for the energy plot; the overrides below recognise it by identity and
	 * give it a first time of 0 and a period of 0.2 days in model time.
	 */
	@AnyLogicInternalCodegenAPI
	public EventTimeout _totalEnergyJoulesPerTime_autoUpdateEvent_xjal = new EventTimeout(this);

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(EventTimeout event) {
		if (event == _totalEnergyJoulesPerTime_autoUpdateEvent_xjal)	return "totalEnergyJoulesPerTime auto update event";
		return super.getNameOf(event);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public EventTimeout.Mode getModeOf(EventTimeout event) {
		if (event == _totalEnergyJoulesPerTime_autoUpdateEvent_xjal)	    return Agent.EVENT_TIMEOUT_MODE_CYCLIC;		
		return super.getModeOf(event);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double getFirstOccurrenceTime(EventTimeout event) {
		if (event == _totalEnergyJoulesPerTime_autoUpdateEvent_xjal){
			return toModelTime(0, DAY);
		}
		return super.getFirstOccurrenceTime(event);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(EventTimeout event) {
		if (event == _totalEnergyJoulesPerTime_autoUpdateEvent_xjal){
			return toModelTime(0.2, DAY);
		}
		return super.evaluateTimeoutOf(event);	
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(EventTimeout event) {
		if (event == _totalEnergyJoulesPerTime_autoUpdateEvent_xjal){
			totalEnergyJoulesPerTime.updateData();
			return;
		}
		super.executeActionOf(event);
	}

	@AnyLogicInternalCodegenAPI
	protected static final int _STATECHART_COUNT_xjal = 0;

@AnyLogicInternalCodegenAPI
	private static final AgentAnimationSettings _balls_animationSettings_xjal = new AgentAnimationSettings(1000, 1000000000);

	@Override
	public String getNameOf(Agent ao) {
		return super.getNameOf(ao);
	}

	@Override
	public AgentAnimationSettings getAnimationSettingsOf(Agent ao) {
		return super.getAnimationSettingsOf(ao);
	}

	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "Ball")
	public Main. _balls_Population balls	= new _balls_Population(this);
	/**
	 * List of Ball agents; engine-driven creation goes through callSetupParameters and then
	 * callCreate, which delegate to Main's private helpers.
	 */
	public class _balls_Population extends AgentArrayList<Ball> {

		@AnyLogicInternalCodegenAPI
		private static final long serialVersionUID = -6184986991100324857L;

		_balls_Population(Agent owner) {
			super(owner);
		}

		@Override
		@AnyLogicInternalCodegenAPI
		public Ball instantiateAgent(int index) {
			return instantiate_balls_xjal( index );
		}

		@Override
		@AnyLogicInternalCodegenAPI
		public void callSetupParameters(Ball agent, int count, TableInput table) {
			setupParameters_balls_xjal( agent, count, table );
		}

		@Override
		@AnyLogicInternalCodegenAPI
		public void callCreate(Ball agent, int index, TableInput table) {
			doBeforeCreate_balls_xjal( agent, index, table );
			agent.create();
		}

		@AnyLogicInternalCodegenAPI
		public boolean isPresentationEnabled(){
			return true;
		}

		/**
		 * Sums the ke field over the current balls; an empty population gives 0.
		 */
		public  double sumKE() {
			return _balls_sumKE_xjal();
		}
		/**
		 * Sums the pe field over the current balls; an empty population gives 0.
		 */
		public  double sumPE() {
			return _balls_sumPE_xjal();
		}
	}

	/**
	 * Names the population "balls" when asked by identity; anything else is left to the
	 * superclass.
	 */
	@Override
	public String getNameOf(AgentList<?> aolist) {
		if (aolist == balls)			return "balls";
		return super.getNameOf(aolist);
	}

	@Override
	public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> aolist) {
		if (aolist == balls){
			return _balls_animationSettings_xjal;
		}
		return super.getAnimationSettingsOf(aolist);
	}

	public Ball     balls    	( int n )   { return balls.get(n); }

	/**
	 * Adds one ball at run time: it is appended at the old size as its index, takes the current
	 * area size and g as parameters, and is then created and started.
	 */
	public Ball     add_balls    	() {
		int index = balls.size();
		Ball __agent = instantiate_balls_xjal( index );
		balls.callSetupParameters( __agent, index);
		balls.callCreate( __agent, index );
		__agent.start();
		return __agent; 
	}

	/**
	 * Uses the given values instead of the area size and Main's g; callSetupParameters is skipped
	 * so they are not overwritten, and markParametersAreSet flags them as set.
	 */
	public Ball     add_balls    	(double Xmax, double Ymax, double V, double g, double r) {
		int index = balls.size();
		Ball __agent = instantiate_balls_xjal( index );
		__agent.markParametersAreSet();
		__agent.Xmax = Xmax;
		__agent.Ymax = Ymax;
		__agent.V = V;
		__agent.g = g;
		__agent.r = r;
		balls.callCreate( __agent, index );
		__agent.start();
		return __agent; 
	}

	/**
	 * Returns false and does nothing else when the ball is not in the population; otherwise it
	 * leaves the flowchart and is marked destroyed.
	 */
	public boolean remove_balls(Ball object) {
		if(!balls._remove(object)) {
			return false;
		}
		object.removeFromFlowchart();
		object.setDestroyed();
		return true;
	}

	/**
	 * Constructs a Ball owned by this agent and appends it to balls; it is neither created nor
	 * started here, which callers must do.
	 */
	protected Ball instantiate_balls_xjal( int index ) {
		Ball agent = new Ball(getEngine(), this, balls);
		balls._add(agent);
		return agent;
	}

	/**
	 * Bounds come from the area rectangle, e.g. Xmax = 810 and Ymax = 400, so area must already
	 * exist; V and r use the ball's own defaults.
	 */
	private void setupParameters_balls_xjal(Ball self, int index, TableInput table) {
		self.Xmax = area.getWidth();
		self.Ymax = area.getHeight();
		self.V	= self._V_DefaultValue_xjal ();
		self.g = g;
		self.r	= self._r_DefaultValue_xjal ();
	}

	@AnyLogicInternalCodegenAPI
	private void doBeforeCreate_balls_xjal(Ball self, int index, TableInput table) {
	}

	private  double _balls_sumKE_xjal () {
		double value = 0;
	      for (Ball item : balls) {
	         value += item.ke;
	      }
	      return value;
	}
	private  double _balls_sumPE_xjal () {
		double value = 0;
	      for (Ball item : balls) {
	         value += item.pe;
	      }
	      return value;
	}

/**
 * Scans balls in list order and returns the first other ball that overlaps b and is not moving
 * away from it, or null if none; b itself is skipped by identity. A pair that still overlaps but
 * is already separating is not reported.
 */
Ball checkHit(Ball b) {
        for (Ball b1 : balls) {
            if (b1 == b) continue;
            
            double dx = b1.x - b.x;
            double dy = b1.y - b.y;
            // The threshold is the sum of both radii, squared: e.g. r = 5 and r = 5 give 100,
            // so centres closer than 10 apart count as touching. Squared distances avoid a square
            // root.
            if(dx*dx + dy*dy < (b.r+b1.r)*(b.r+b1.r)) {    // centres closer than the sum of the radii: the balls overlap
               // Relative velocity of b1 with respect to b; its dot product with the separation is
               // negative when the gap shrinks and zero for sideways motion, which also counts.
               // Example: b at (0,0) with vx = 1, b1 at (6,0) with vx = -1, both r = 5: 36 < 100,
               // vrx = -2, 6 * -2 = -12 <= 0, so b1 is returned.
               double vrx = b1.vx - b.vx;
               double vry = b1.vy - b.vy;
               if(dx*vrx + dy*vry <= 0) {    // and they are moving towards each other
                 return b1;
               }                  
            }              
        }
        return null;
    }

    /**
     * Holds up to 501 (time, total kinetic energy) points; the updater skips a second call at the
     * same time, and _lastUpdateX starts as NaN, which equals no time, so the first call always
     * adds a point.
     */
    @AnyLogicInternalCodegenAPI
			public DataSet _totalEnergyJoulesPerTime_expression0_dataSet_xjal = new DataSet(501, new DataUpdater_xjal() {
			
				double _lastUpdateX = Double.NaN;
				@AnyLogicInternalCodegenAPI
				private static final long serialVersionUID = -6184986991100324857L;
			
				public void update(DataSet dataSet) {
					if(time() == _lastUpdateX) return;
					dataSet.add(time(), __totalEnergyJoulesPerTime_expression0_dataSet_xjal_YValue());
					_lastUpdateX = time();
				}
			});
			@AnyLogicInternalCodegenAPI
			private double __totalEnergyJoulesPerTime_expression0_dataSet_xjal_YValue() {
				return balls.sumKE();
			}

    /**
     * Same sampling scheme as above, for total potential energy.
     */
    @AnyLogicInternalCodegenAPI
			public DataSet _totalEnergyJoulesPerTime_expression1_dataSet_xjal = new DataSet(501, new DataUpdater_xjal() {
			
				double _lastUpdateX = Double.NaN;
				@AnyLogicInternalCodegenAPI
				private static final long serialVersionUID = -6184986991100324857L;
			
				public void update(DataSet dataSet) {
					if(time() == _lastUpdateX) return;
					dataSet.add(time(), __totalEnergyJoulesPerTime_expression1_dataSet_xjal_YValue());
					_lastUpdateX = time();
				}
			});
			@AnyLogicInternalCodegenAPI
			private double __totalEnergyJoulesPerTime_expression1_dataSet_xjal_YValue() {
				return balls.sumPE();
			}

		/**
		 * An 850 by 600 view at the origin, the same size as the rect background; onStartup moves
		 * the view here.
		 */
		public ViewArea viewArea = new ViewArea(this, null, 0, 0, 850, 600	);
	@Override
	@AnyLogicInternalCodegenAPI
	public int getViewAreas(Map<String, ViewArea> output) {
		if (output != null) {
			output.put("viewArea", viewArea);
		}
		// output may be null, in which case only the count is returned: this view plus those of
		// the superclass.
		return 1 + super.getViewAreas(output);
	}

	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = new Font( "SansSerif", Font.BOLD, 20	);
	@AnyLogicInternalCodegenAPI
	protected static final Font _text2_Font = new Font( "SansSerif", Font.PLAIN, 12	);
	@AnyLogicInternalCodegenAPI
	protected static final Font _text3_Font = _text2_Font;
	protected static final Color _rect_Fill_Color = new Color( 0xff7a7e61, true );
	protected static final Color _area_Fill_Color = new Color( 0xff252525, true );
	/**
	 * Shape ids passed to the control callbacks; only _Slider1 is handled in
	 * executeShapeControlAction.
	 */
	@AnyLogicInternalCodegenAPI
	protected final static int _Slider1 = 1;
	@AnyLogicInternalCodegenAPI
	protected final static int _totalEnergyJoulesPerTime = 2;
	@AnyLogicInternalCodegenAPI
	protected final static int _rect = 3;
	@AnyLogicInternalCodegenAPI
	protected final static int _area = 4;
	@AnyLogicInternalCodegenAPI
	protected final static int _text = 5;
	@AnyLogicInternalCodegenAPI
	protected final static int _text2 = 6;
	@AnyLogicInternalCodegenAPI
	protected final static int _text3 = 7;
	@AnyLogicInternalCodegenAPI
	protected final static int _balls_presentation = 8;
	@AnyLogicInternalCodegenAPI
	protected final static int _SHAPE_NEXT_ID_xjal = 9;

	protected ShapeSlider Slider1;

	protected TimePlot totalEnergyJoulesPerTime;
	protected ShapeRectangle rect;

	protected ShapeRectangle area;

	protected ShapeText text;

	protected ShapeText text2;

	protected ShapeText text3;

	protected ShapeAgentPopulationGroup balls_presentation;
	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined() {
		return true;
	}
	@Override
	@AnyLogicInternalCodegenAPI
		public boolean isEmbeddedAgentPresentationVisible(Agent agent) {
		return super.isEmbeddedAgentPresentationVisible(agent); 
	}
	@AnyLogicInternalCodegenAPI
	private void _initialize_level_xjal() {
		level.addAll(
			rect,
			area,
			text,
			text2,
			text3,
			balls_presentation,
			Slider1,
			totalEnergyJoulesPerTime
		);
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void executeShapeControlAction( int shapeId, int subElementId, double value ) {
		switch ( shapeId ) {
		// A slider move becomes set_g, so the new gravity reaches every ball at once.
		case _Slider1:
			set_g( value );
			break;
		default:
			super.executeShapeControlAction( shapeId, subElementId, value);
		}
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public double getShapeControlDefaultValueDouble( int shapeId, int subElementId ) {
		switch ( shapeId ) {
		case _Slider1:
			return g;
		default:
			return super.getShapeControlDefaultValueDouble( shapeId, subElementId );
		}
	}
	@AnyLogicInternalCodegenAPI
	private void _Slider1_SetDynamicParams_xjal( ShapeSlider shape ){
		// Range 0 to 20, matching the "0" and "20" labels under the slider, applied again on every
		// dynamic update.
		shape.setRange( 0, 20 );
	}
	@AnyLogicInternalCodegenAPI
	protected ShapeEmbeddedObjectPresentation _balls_presentation_createShapeWithStaticProperties_xjal( Agent agent, int index ) {
		return new ShapeEmbeddedObjectPresentation( this,
			SHAPE_DRAW_2D, true,
			20	,		20	,		0	,		0	,
			true	,		true	,		agent
		);
	}
	protected Level level = new Level (this, "level",  SHAPE_DRAW_2D3D, 0, true, true);
	private Level[] _getLevels_xjal = new Level[] {level};
	public Level[] getLevels() {
		return _getLevels_xjal;
	}
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal() {
		// Double slider at (20, 460), 150 wide, from 0 to 20; each move calls action, which routes
		// the value to set_g.
		Slider1 = new ShapeSlider( this, // element owner
		true,
		20	,		460	,		150	,		20	,
		true,
		false,
		0	,		20	,
		ShapeControl.TYPE_DOUBLE
		) {
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = -6184986991100324861L;
			public void updateDynamicProperties() {
				Main.this._Slider1_SetDynamicParams_xjal( this );
				super.updateDynamicProperties();
			}
			@AnyLogicInternalCodegenAPI
			public void action() {
				Main.this.executeShapeControlAction( _Slider1, 0, value);
			}
			public void setValueToDefault() {
				// Clamps g into the slider range before showing it, e.g. g = 25 shows as 20 and g
				// = -3 as 0.
				setValue( limit( getMin(), Main.this.getShapeControlDefaultValueDouble( _Slider1, 0 ), getMax() ) );
			}
		};

		// rect fills the whole 850 by 600 view; area is the 810 by 400 box at (20, 20) whose size
		// becomes each ball's bounds.
		rect = new ShapeRectangle(SHAPE_DRAW_2D,true, 0,		0	,		0	,		0	, null, _rect_Fill_Color, 850	,		600	,		10	,		1	, LINE_STYLE_SOLID
		);

		area = new ShapeRectangle(SHAPE_DRAW_2D,true, 20	,		20	,		0	,		0	, UtilitiesColor.black, _area_Fill_Color, 810	,		400	,		10	,		1	, LINE_STYLE_SOLID
		);

		text = new ShapeText(SHAPE_DRAW_2D,true, 25	,		430	,		0	,		0	, UtilitiesColor.black, "Gravity" , _text_Font, ALIGNMENT_LEFT);

		text2 = new ShapeText(SHAPE_DRAW_2D,true, 25	,		480	,		0	,		0	, UtilitiesColor.black, "0" , _text2_Font, ALIGNMENT_LEFT);

		text3 = new ShapeText(SHAPE_DRAW_2D,true, 160	,		480	,		0	,		0	, UtilitiesColor.black, "20" , _text3_Font, ALIGNMENT_LEFT);

	}
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsAP0_xjal() {
		// The three lists are matched by index: the kinetic series is crimson and the potential
		// series gold, so they must keep the same order and length.
		List<DataSet> dataSets = new ArrayList<DataSet>(2);
		dataSets.add ( _totalEnergyJoulesPerTime_expression0_dataSet_xjal );
		dataSets.add ( _totalEnergyJoulesPerTime_expression1_dataSet_xjal );
		List<String> titles = new ArrayList<String>(2);
		titles.add ( "Total kinetic energy" );
		titles.add ( "Total potential energy" );
		List<Chart2DPlot.Appearance> appearance = new ArrayList<Chart2DPlot.Appearance>(2);
		appearance.add( new Chart2DPlot.Appearance( UtilitiesColor.crimson, true, true, Chart.INTERPOLATION_LINEAR, 1.0, Chart.POINT_NONE ) );
		appearance.add( new Chart2DPlot.Appearance( UtilitiesColor.gold, true, true, Chart.INTERPOLATION_LINEAR, 1.0, Chart.POINT_NONE ) );
		totalEnergyJoulesPerTime = new TimePlot(this, 
		true, 180	,		420	,		670	,		180	,
		null,
		null, 
		50		, 20		,
		600	, 100	, 
		new Color(0xff565845, true), UtilitiesColor.black, UtilitiesColor.black, 
		30	, 		Chart.SOUTH,
		100.0	, 
		Chart.WINDOW_MOVES_WITH_DATA , null, 
		Chart.SCALE_AUTO, 		0	 , 0,
		Chart.GRID_DEFAULT , Chart.GRID_DEFAULT, 
		UtilitiesColor.darkGray, UtilitiesColor.darkGray,
		dataSets, titles,appearance
		);

		// Draws one embedded shape per ball through the callback above, following the balls list.
		balls_presentation = new ShapeAgentPopulationGroup(this,
			SHAPE_DRAW_2D,true, balls
		) {
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = -6184986991100324862L;
			public ShapeEmbeddedObjectPresentation createShapeWithStaticProperties_xjal( Agent agent, int index ) {
				return Main.this._balls_presentation_createShapeWithStaticProperties_xjal( agent, index );
			}
 		};

	}
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBS0_xjal() {
	}
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;
@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape() {
		return presentation;
	}

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape() {
		return icon;
	}

/**
 * Builds the static shapes first so area is ready before doCreate reads its size, then the link
 * collection, then references.
 */
public Main( Engine engine, Agent owner, AgentList<? extends Main> ownerPopulation ) {
		super( engine, owner, ownerPopulation);
		// AutoCreated elements of the top level presentation shape
		_createPersistentElementsBP0_xjal();
		this.connections = new LinkToAgentStandardImpl( this, _connections_commonAnimationSettings_xjal);
		instantiateBaseStructureThis_xjal();
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal() {
		super.onOwnerChanged_xjal();
		setupReferences_xjal();
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void instantiateBaseStructure_xjal() {
		super.instantiateBaseStructure_xjal();
		instantiateBaseStructureThis_xjal();
	}
	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis_xjal() {
		setupReferences_xjal();
	}
	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal() {
	}
	/**
	 * Parameters are not marked as set here, unlike the (g, N) constructor below.
	 */
	public Main() {
		_createPersistentElementsBP0_xjal();
	this.connections = new LinkToAgentStandardImpl( this, _connections_commonAnimationSettings_xjal);
	}
	/**
	 * Keeps the given g and N and flags them as set with markParametersAreSet.
	 */
	public Main( double g, int N ) {
		_createPersistentElementsBP0_xjal();
	this.connections = new LinkToAgentStandardImpl( this, _connections_commonAnimationSettings_xjal);
		markParametersAreSet();
		this.g	= g	;
		this.N	= N	;
	}
	@AnyLogicInternalCodegenAPI
	private void instantiatePopulations_xjal() {
		for (int i = balls.size(); i < N; i++ ) {
			instantiate_balls_xjal(i);
		}
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void doCreate() {
		super.doCreate();
		instantiatePopulations_xjal();
		setupPlainVariables_Main_xjal();
		_createPersistentElementsAP0_xjal();
		_initialize_level_xjal();
		level.initialize();
		presentation = new ShapeTopLevelPresentationGroup(this, true, 0	, 0	, 0	, 0	, level);
		// Initializing embedded objects
		instantiatePopulations_xjal();
		icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[])getElementProperty( "zallerio.Main.icon", "modelElementDescriptors" ), new Object[0] );
		icon.setIconOffsets(0,0);
		setupSpace( 500, 500, 0 );
		disableSteps();
		setNetworkUserDefined();
		setLayoutType( LAYOUT_USER_DEFINED );
		// Each ball gets the area size and current g, then is created as embedded; e.g. with N =
		// 10 this runs for indices 0 to 9.
		for ( int count = 0; count < balls.size(); count++ ) {
			Ball agent  = balls.get(count);
			setupParameters_balls_xjal( agent, count, null );
			doBeforeCreate_balls_xjal( agent, count, null );
			agent.createAsEmbedded();
		}
		setupInitialConditions_xjal( Main.class );
		_createPersistentElementsBS0_xjal();
		// Runs after initial conditions so the slider shows the final g.
		Slider1.setValueToDefault();
	}
	@AnyLogicInternalCodegenAPI
	public void setupExt_xjal(AgentExtension ext) {
		if(ext instanceof ExtAgentWithSpatialMetrics && ext instanceof ExtWithSpaceType) {
			if(!(tryExt(ExtAgentWithSpatialMetrics.class) instanceof ExtWithSpaceType) ){ 
				((ExtAgentWithSpatialMetrics)ext).setSpeed( 10, MPS);
			}
		}
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void doStart() {
		super.doStart();
		_totalEnergyJoulesPerTime_autoUpdateEvent_xjal.start();
		for (Agent __embeddedObject : balls) {
			__embeddedObject.startAsEmbedded();
		}
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void onStartup() {
		super.onStartup();
		viewArea.navigateTo();
	}
	@AnyLogicInternalCodegenAPI
	public void setupPlainVariables_xjal() {
		setupPlainVariables_Main_xjal();
	}
	@AnyLogicInternalCodegenAPI
	private void setupPlainVariables_Main_xjal() {
	}
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl( false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0 );
	public LinkToAgentCollection<Agent, Agent> connections;
	public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
		return connections;
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void drawLinksToAgents(boolean underAgents, LinkToAgentAnimator animator) {
		super.drawLinksToAgents(underAgents, animator);
		if(underAgents) {
			animator.drawLink(this, connections, true, true);
		}
	}
	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = -6184986991166697390L;
	@Override
	public List<Object> getEmbeddedObjects() {
		List<Object> list = super.getEmbeddedObjects();
		if(list == null) list = new LinkedList<>();
		list.add(balls);
		return list;
	}
	@Override
	public AgentList<? extends Main> getPopulation() {
		return (AgentList<? extends Main>)super.getPopulation();
	}
	@Override
	public List<? extends Main> agentsInRange( double distance ) {
		return super.agentsInRange(distance);
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public boolean isLoggingToDB(EventOriginator event) {
		// The energy sampling event is kept out of database logging.
		if (event == _totalEnergyJoulesPerTime_autoUpdateEvent_xjal) return false;
		return super.isLoggingToDB(event);
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void onDestroy() {
		_totalEnergyJoulesPerTime_autoUpdateEvent_xjal.onDestroy();
		for (Agent item : balls) {
			item.onDestroy();
		}
		_totalEnergyJoulesPerTime_expression0_dataSet_xjal.destroyUpdater_xjal();
		_totalEnergyJoulesPerTime_expression1_dataSet_xjal.destroyUpdater_xjal();
			logToDB( _totalEnergyJoulesPerTime_expression0_dataSet_xjal, "totalEnergyJoulesPerTime : Total kinetic energy");
			logToDB( _totalEnergyJoulesPerTime_expression1_dataSet_xjal, "totalEnergyJoulesPerTime : Total potential energy");
		super.onDestroy();
	}
	@Override
	@AnyLogicInternalCodegenAPI
	public void doFinish() {
		// Finishes this agent first, then each ball.
		super.doFinish();
		for (Agent item : balls) {
			item.doFinish();
		}
	}
}
