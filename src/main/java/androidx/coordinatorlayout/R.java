package androidx.coordinatorlayout;

public final class R {
	
/** The private constructor */
private R() {}
	
	/** The attr class */
		public static final class attr {
		public static final int keylines=0x7f030270;
		public static final int layout_anchor=0x7f03027f;
		public static final int layout_anchorGravity=0x7f030280;
		public static final int layout_behavior=0x7f030281;
		public static final int layout_dodgeInsetEdges=0x7f0302ae;
		public static final int layout_insetEdge=0x7f0302b7;
		public static final int layout_keyline=0x7f0302b8;
		public static final int statusBarBackground=0x7f030424;
		public static final int coordinatorLayoutStyle = 0x7f030154;

		/** The constructor */
		private attr() {}
	}

	/** The id class */
		public static final class id {
		/** The bottom constant value */
		public static final int bottom=0x7f08007a;
		/** The end constant value. */
		public static final int end=0x7f0800d9;
		/** The left constant value. */
		public static final int left=0x7f080122;
		/** The none constant value. */
		public static final int none=0x7f080175;
		/** The right constant value. */
		public static final int right=0x7f0801b9;
		/** The start constant value. */
		public static final int start=0x7f080205;
		/** The top constant value. */
		public static final int top=0x7f080236;

		/** The constructor */
		private id() {}
	}

	/** The style class */
		public static final class style {
		public static final int Widget_Support_CoordinatorLayout=0x7f1104b3;

		/** The constructor */
		private style() {}
	}

	public static final class styleable {
		/** The attribute index of android:layout_gravity attribute. */
		public static final int CoordinatorLayout_Layout_android_layout_gravity=0;
		/** The attribute index of layout_anchor attribute. */
		public static final int CoordinatorLayout_Layout_layout_anchor=1;
		/** The attribute index of layout_anchorGravity attribute. */
		public static final int CoordinatorLayout_Layout_layout_anchorGravity=2;
		/** The attribute index of layout_behavior attribute. */
		public static final int CoordinatorLayout_Layout_layout_behavior=3;
		/** The attribute index of layout_dodgeInsetEdges attribute. */
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=4;
		/** The attribute index of layout_insetEdge attribute. */
		public static final int CoordinatorLayout_Layout_layout_insetEdge=5;
		/** The attribute index of layout_keyline attribute. */
		public static final int CoordinatorLayout_Layout_layout_keyline=6;
		/** The attribute index of keylines attribute. */
		public static final int CoordinatorLayout_keylines=0;
		/** The attribute index of statusBarBackground attribute. */
		public static final int CoordinatorLayout_statusBarBackground=1;
		/** The CoordinatorLayout class's attributes. */
				public static final int[] CoordinatorLayout={
			0x7f030270, 0x7f030424
		};
		/** The CoordinatorLayout_Layout class's attributes. */
				public static final int[] CoordinatorLayout_Layout={
			0x010100b3, 0x7f03027f, 0x7f030280, 0x7f030281,
			0x7f0302ae, 0x7f0302b7, 0x7f0302b8
		};
		/** The constructor */
		private styleable() {}
	}
}
