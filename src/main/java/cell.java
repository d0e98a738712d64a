/**
 * Models one square of a fish-and-shark grid as a node linked to its four neighbours, with posType
 * telling which border or interior position it holds. Whole-grid operations start at the
 * upper-left cell and recurse through the links, so no grid array of cells is kept. The simulation
 * alternates two passes chosen by the shared timer: a move pass where fish and sharks move, breed,
 * eat and starve, marking touched cells with state 99 and their outcome in newState, and a commit
 * pass that copies newState into state and draws into the shared universe's grid. The static timer
 * and universe must be set before these calls.
 */
public class cell {
            /**
             * Column and row of the cell, assigned by xy; they index earth.grid and give the
             * repaint rectangle.
             */
            public short x,y;
            /**
             * state is 0 for empty, 1 for fish, 2 for shark, or 99 while the cell has been touched
             * in the current move pass; newState holds the value the next commit pass copies into
             * state.
             */
            public byte state, newState;
            /**
             * Positions are numbered column by column: 0, 1, 2 are upper-left, left edge and
             * lower-left; 3, 4, 5 top edge, interior and bottom edge; 6, 7, 8 upper-right, right
             * edge and lower-right; 9 appears only inside inc.
             */
            public int posType;
            /**
             * Bounds changeState's cycle, so it steps through 0, 1 and 2 only.
             */
            public final static byte maxstate=3;
            /**
             * Shared by every cell; setTime and setUniverse must assign these before update, xy,
             * get, paste or changeState runs, since those dereference them.
             */
            public static timer globaltime;
            public static universe earth;
            /**
             * Diagonal neighbours are reached through left or right followed by up or down. Border
             * cells' outer links depend on updateBorder: a cell on the opposite side, the cell
             * itself, or null.
             */
            public cell up,down,left,right;
            /**
             * Scratch reference to the neighbour chosen in the current move.
             */
            public cell temp;
            /**
             * Ticks since the animal last bred and since a shark last ate, compared in update
             * against the universe's fp, sp and ss thresholds.
             */
            public byte pregnancy, starving;
            


      public void initVals()
	   {
	    pregnancy=0; starving=0;
	   }

      /**
       * Method 0 joins opposite borders into a torus, 1 clears outer links, 2 points them back at
       * the cell itself. All must start at the upper-left cell: method 0 walks only the top row
       * and left column, while 1 and 2 walk the whole perimeter and reach the lower-right cell
       * twice, which is harmless because the assignments repeat.
       */
      public void updateBorder(int method)
         {
         if (method == 0)
           {  // update pointers only
              switch (posType)
                 {
                  // The corner's up becomes the lower-left cell and its left the upper-right cell;
                  // setup and setleft also set the reverse links, giving those corners their down
                  // and right.
                  case 0: this.setup(down.getLowerLeft());
				          this.setleft(right.getUpperRight());
				          right.updateBorder(method); 
			  	          down.updateBorder(method); 
				          break;
  	    	      // left.up is the previous column's bottom cell, already linked because the top
  	    	      // row is walked left to right, and its right is this column's bottom cell.
  	    	      case 3: this.setup(left.up.right); 
				          right.updateBorder(method); 
				          break;
		          // up.left is the previous row's right-edge cell and its down is this row's
		          // right-edge cell, which becomes this cell's left.
		          case 1: this.setleft(up.left.down); 
				          down.updateBorder(method); 
				          break;
		    	  case 6: this.setup(left.up.right); 
				          break;
		          case 2: this.setleft(up.left.down); 
				          break;
                }   
           }     
          else
          {
          if (method == 2) 
            {  // border cells point to themselves (wrap-around border)
               switch (posType)
                 {
                  case 0: up=this; left=this; break;
                  case 6: up=this; right=this; break;
                  case 2: down=this; left=this; break;
                  case 8: down=this; right=this; break;
	              case 3:  up=this; break;
                  case 5: down=this; break;
	              case 1:  left=this; break;
	              case 7:  right=this; break;
				 }
            }
            
          if (method == 1)
            {   // border cells get no outer references
              switch (posType)
                 {
                  case 0: up=null; left=null; break;
                  case 6: up=null; right=null; break;
                  case 2: down=null; left=null; break;
                  case 8: down=null; right=null; break;
	              case 3:  up=null; break;
                  case 5: down=null; break;
	              case 1:  left=null; break;
	              case 7:  right=null; break;
				 }
              }


          // do subcalls
          switch (posType)
              {
                  // The corner's right call covers the top row and right column, its down call the
                  // left column and bottom row.
                  case 0: right.updateBorder(method); 
				          down.updateBorder(method);
				          break;
  	              case 1: 
	    	      case 6: 
	    	      case 7: down.updateBorder(method); 
	    	              break;
				  case 2:
				  case 3: 
				  case 5: right.updateBorder(method);
				          break;
				  case 4:
				  case 8: // end of the road
              }
          }
              
         }


      /**
       * Expects a chain of left-edge cells ending at the lower-left corner; from any other
       * position it returns null.
       */
      public cell getLowerLeft()
         {  // search down for the only item at base
            if (posType == 1) return down.getLowerLeft();
               else if (posType == 2) return this; else return null;
         }
      
      /**
       * Expects a chain of top-edge cells ending at the upper-right corner; from any other
       * position it returns null.
       */
      public cell getUpperRight()        
         {  // search right for the only item at right side
            if (posType == 3) return right.getUpperRight();
               else if (posType == 6) return this; else return null;
         }


       
      /**
       * Counts the eight surrounding cells holding type, where a 99 cell counts by the state it
       * will take at commit, so a square a fish has just left counts as empty and one it has just
       * entered does not. A null left or right link also skips both diagonals on that side.
       * Returns null when none match.
       */
      public cell getRandomNeighbour(byte type)
         {
           int count=0;
           if (left!=null && (left.state==type || (left.state==99 && left.newState==type) )) count++;
           if (right!=null  && (right.state==type || (right.state==99 && right.newState==type) )) count++;
           if (up!=null && (up.state==type || (up.state==99 && up.newState==type) )) count++;
           if (down!=null && (down.state==type || (down.state==99 && down.newState==type) )) count++;
           if (left!=null && left.up!=null && (left.up.state==type || (left.up.state==99 && left.up.newState==type) )) count++;
           if (left!=null && left.down!=null && (left.down.state==type || (left.down.state==99 && left.down.newState==type) )) count++;
           if (right!=null && right.up!=null && (right.up.state==type || (right.up.state==99 && right.up.newState==type) )) count++;
           if (right!=null && right.down!=null && (right.down.state==type || (right.down.state==99 && right.down.newState==type) )) count++;

           if (count==0) return null;
           // Draws from 1 to count, so each match is equally likely; the second pass returns the
           // match at which the decremented draw reaches zero.
           count=earth.fate.nextInt(count)+1;
           // Example: three matches and a draw of 2; the first match lowers it to 1, the second to
           // 0 and is returned.
           if (left!=null && (left.state==type || (left.state==99 && left.newState==type) )) if (--count<=0) return left;
           if (right!=null  && (right.state==type || (right.state==99 && right.newState==type) )) if (--count<=0) return right;
           if (up!=null && (up.state==type || (up.state==99 && up.newState==type) )) if (--count<=0) return up;
           if (down!=null && (down.state==type || (down.state==99 && down.newState==type) )) if (--count<=0) return down;
           if (left!=null && left.up!=null && (left.up.state==type || (left.up.state==99 && left.up.newState==type) )) if (--count<=0) return left.up;
           if (left!=null && left.down!=null && (left.down.state==type || (left.down.state==99 && left.down.newState==type) )) if (--count<=0) return left.down;
           if (right!=null && right.up!=null && (right.up.state==type || (right.up.state==99 && right.up.newState==type) )) if (--count<=0) return right.up;
           if (right!=null && right.down!=null && (right.down.state==type || (right.down.state==99 && right.down.newState==type) )) if (--count<=0) return right.down;
           return null;
         }





      /**
       * Started at the upper-left cell, it walks the whole grid. Because the walk runs left to
       * right and top to bottom, the 99 mark on a square an animal has moved into keeps that
       * animal from acting again when the walk reaches it.
       */
      public void update()
         {   if (globaltime.even)
               {   // commit new states and redraw
	               // Clears the 99 mark left by the move pass.
	               if (state!=newState) { state=newState; }
	               if (state==0) { earth.grid[x][y] = 0; } else
					if (earth.timecourse)
					  {
					    // The colour runs from 19 at pregnancy 0 down to 10 at fp. With fp 4 and
					    // pregnancy 2: 19 - 18/4 = 15. With fp 0 a fish is always ready and gets 10;
					    // a shark with ss 0 starves before any commit.
					    if (state==1) { earth.grid[x][y] = (byte)(earth.fp==0 ? 10 : 19 - pregnancy*9/earth.fp); }
					    // Shark colour rises from 20 with hunger: ss 5 and starving 2 give 20 +
					    // 18/5 = 23.
					    if (state==2) { earth.grid[x][y] = (byte)(20 + starving*9/earth.ss); }
					  }
					else
					  {
					    // Without timecourse, fish show colour 1 or 3 at random, and sharks show 4
					    // when starving is 0 and 2 otherwise.
					    if (state==1) { if (earth.fate.nextBoolean()) earth.grid[x][y] = 1; else earth.grid[x][y] = 3; }
					    if (state==2) { if (starving != 0 ) earth.grid[x][y] = 2; else earth.grid[x][y] = 4; }
					  }

	               // Repaints only this cell's rectangle, derived from its coordinates and the
	               // cell size.
	               earth.repaint(100L, x*earth.cellW, y*earth.cellH, earth.cellW, earth.cellH);
               }
            else
            if (state==1) // fish
               {   
                   // move to a random empty neighbour; breed when pregnancy has reached the fish breeding time
                   temp = getRandomNeighbour((byte)0);
                   // Both squares are marked 99 so neither acts again this pass; the target's
                   // newState takes the fish at commit.
                   if (temp!=null)
                       { state=99; temp.state=99; temp.newState=1;
                         // Example with fp 3: at pregnancy 3 both squares end up holding a fish
                         // with pregnancy 0 and the fish count rises by one; at pregnancy 2 the
                         // fish moves carrying 3 and its old square empties.
                         if (pregnancy >= earth.fp) // leave a newborn fish behind
                            {
                              temp.pregnancy=0;
                              earth.numFishes++;
                              this.initVals();
                              newState=1;
                            } else
                           {
                             if (pregnancy<earth.fp) temp.pregnancy = ++pregnancy;
                             newState=0;
                           }
                       }
                   // A blocked fish keeps ageing but stops at fp, so it breeds on its next
                   // successful move.
                   if (state != 99) 
				      if (pregnancy < earth.fp) { pregnancy++; }
               }
            else
            if (state==2) // shark
               {
               	   // Starvation is checked first, so a shark whose starving reached ss dies even
               	   // beside a fish. Example with ss 3: a shark moving to an empty square at
               	   // starving 2 arrives with 3 and dies on the next move pass.
               	   if (starving >= earth.ss) // starved to death
              	      {  state=99;
                         newState=0;
                         earth.numSharks--;
            	      }
                   else
                   if ((temp=getRandomNeighbour((byte)1)) != null) // eat a neighbouring fish
                      {
                       // The fish's square takes the shark at commit with hunger reset; the old
                       // square empties unless the shark breeds.
                       temp.starving = 0;
                       earth.numFishes--;
                       temp.state=99; temp.newState=2; state=99;
                       
                       // On breeding both squares hold a shark with pregnancy and starving 0.
                       if (pregnancy >= earth.sp)
                           { newState=2; // leave a newborn shark behind
                             temp.pregnancy=0;
                             earth.numSharks++;
						     initVals();
                           } else
                           {
                           	 // Without breeding the shark carries its incremented pregnancy to the
                           	 // new square.
                           	 temp.pregnancy = ++pregnancy;
                             newState=0;
                           }
                      } 
                   else
                        { // no fish around, move to an empty neighbour
                          temp=getRandomNeighbour((byte)0);
                          if (temp!=null)
                              {
                                 state=99; temp.state=99; temp.newState=2;
                                 // Moving without eating costs one tick of hunger, carried to the
                                 // new square.
                                 temp.starving = ++starving;
                                 if (pregnancy >= earth.sp)
                                       { // leave a newborn shark behind
                                         newState=2;
                                         temp.pregnancy=0;
                                         earth.numSharks++;
                                         // Resets both counters, so the shark left on the old
                                         // square starts fed while the one that moved keeps its
                                         // raised hunger.
                                         this.initVals();
                                       } else
                                       {
                                       	 temp.pregnancy=++pregnancy;
                                         newState=0;
                                       }
                               }
                        }
                   // A blocked shark grows hungrier and keeps counting pregnancy without the cap
                   // fish have, so staying blocked ends in death once starving reaches ss.
                   if (state != 99) 
					{ 
					   pregnancy++;
					   starving++;
					}
               }

			// Row walk: left-column cells other than the lower-left continue right and down,
			// right-column cells stop, and all others continue right, so from the upper-left
			// corner each cell is visited once; xy and get use the same pattern.
			switch (posType)
              {
                  case 0: right.update(); 
				          down.update();
				          break;
  	              case 1: right.update(); 
				          down.update();
				          break;
	    	      case 6: 
	    	      case 7: 
				  case 8: break;
				  default: right.update();
				          break;
              }
        }
        
        
      /**
       * The right neighbour gets x+1 and the left-column cell below restarts at column 0, so
       * started at (0,0) the cell two right and one down gets (2,1). Also copies state into
       * earth.grid, which must be at least as large as the grid.
       */
      public void xy(short xin, short yin)
        {
        	x=xin; y=yin;
        	earth.grid[xin][yin]=state;
			switch (posType )
              {
                  case 0: right.xy((short)(xin+1),yin); 
				          down.xy((short)0, (short)(yin+1));
				          break;
  	              case 1: right.xy((short)(xin+1),yin); 
				          down.xy((short)0, (short)(yin+1));
				          break;
	    	      case 6: 
	    	      case 7: 
				  case 8: break;
				  default: right.xy((short)(xin+1),yin); 
				          break;
              }
        	
        	
        }



      /**
       * Walks the whole grid without stopping early; when no cell matches, earth.search keeps
       * whatever it held before.
       */
      public void get(int getx, int gety) // get a reference to a specific Pointitem with a supplied >x< and >y<
        {
            if (x==getx && y==gety) earth.search = this ;
			switch (posType)
              {
                  case 0: right.get(getx, gety); 
				          down.get(getx, gety);
				          break;
  	              case 1: right.get(getx, gety); 
				          down.get(getx, gety);
				          break;
	    	      case 6: 
	    	      case 7: 
				  case 8: 
				          break;
				  default: 
				          right.get(getx, gety); 
				          break;
              }
        }

      /**
       * Only the upper-left corner acts: it turns interior, gains new left, upper and corner
       * cells, and hands the new corner to world.upperleft. With inc() this builds a new ring on
       * all four sides, so an n by m grid becomes n+2 by m+2.
       */
      public void inc(universe world)
        {  // grow the grid by one row and one column, starting at the upper left corner
            if (posType == 0)
              {
                posType = 4;
                cell leftCell = new cell(1);
                setleft(leftCell);
                cell upCell = new cell(3);
                setup(upCell);
                cell corner = new cell(0);
                leftCell.setup(corner);
                upCell.setleft(corner);
                world.upperleft = corner;
                // right.inc runs first and reaches the lower-right corner along the top row and
                // right column, leaving it at 9; down.inc then reaches it along the bottom row,
                // where case 9 links the last new bottom cell.
                right.inc();
                down.inc();
              }
        }

      /**
       * Each old border cell turns interior and creates the cells beyond it, linking them to new
       * cells its left or upper neighbour made earlier, so the walk order matters. New cells start
       * empty, with null outer links and coordinates 0 until updateBorder and xy run.
       */
      public void inc()
        {
			switch (posType)
              {
                  case 1:
                      {
                        posType = 4;
                        cell leftCell = new cell(1);
                        setleft(leftCell);
                        // up.left is the new left cell the left-edge cell above created before
                        // calling down.
                        leftCell.setup(up.left);
                        down.inc();
                        break;
                      }
                  case 2:
                      {
                        posType = 4;
                        cell leftCell = new cell(1);
                        setleft(leftCell);
                        leftCell.setup(up.left);
                        cell downCell = new cell(5);
                        downCell.setup(this);
                        cell corner = new cell(2);
                        corner.setup(leftCell);
                        downCell.setleft(corner);
                        right.inc();
                        break;
                      }
                  case 3:
                      {
                        posType = 4;
                        cell upCell = new cell(3);
                        setup(upCell);
                        // left.up is the new top cell made by the left neighbour, which ran first.
                        upCell.setleft(left.up);
                        right.inc();
                        break;
                      }
                  case 5:
                      {
                        posType = 4;
                        cell downCell = new cell(5);
                        downCell.setup(this);
                        downCell.setleft(left.down);
                        right.inc();
                        break;
                      }
                  case 6:
                      {
                        posType = 4;
                        cell upCell = new cell(3);
                        setup(upCell);
                        upCell.setleft(left.up);
                        cell rightCell = new cell(7);
                        rightCell.setleft(this);
                        cell corner = new cell(6);
                        corner.setleft(upCell);
                        rightCell.setup(corner);
                        down.inc();
                        break;
                      }
                  case 7:
                      {
                        posType = 4;
                        cell rightCell = new cell(7);
                        rightCell.setleft(this);
                        rightCell.setup(up.right);
                        down.inc();
                        break;
                      }
                  case 8:
                      {
                        // Marks the first arrival, along the right column; the second, along the
                        // bottom row, is finished at case 9.
                        posType = 9;
                        cell downCell = new cell(5);
                        downCell.setup(this);
                        cell rightCell = new cell(7);
                        rightCell.setleft(this);
                        rightCell.setup(up.right);
                        cell corner = new cell(8);
                        corner.setleft(downCell);
                        corner.setup(rightCell);
                        break;
                      }
                  case 9:
                        posType = 4;
                        down.setleft(left.down);
                        break;
                  default:
                        break;
              }
        }
        
    /**
     * An empty array throws NegativeArraySizeException; paste calls this only when more than one
     * element remains.
     */
    public static int[] pop(int[] in)
        {  // returns new array with content of < IN > (except the first element)
           int[] out=new int[in.length-1];
           System.arraycopy(in, 1, out, 0, in.length-1);
           return out;
        }
    
    /**
     * Rows are shared by reference, not copied, and in[0] must exist.
     */
    public static int[][] pop(int[][] in)
        {  // returns new array with content of < IN > (except the first row)
           int[][] out=new int[in.length-1][in[0].length];
           for (int y=0;y<in.length-1;y++)
             { out[y] = in[y+1]; // copy complete row 
             }
           return out;
        }

       /**
        * Pastes a rectangle whose first value lands on this cell, stopping at the last row or
        * where down is null.
        */
       public void paste(int [][] in)
            {   // paste first row into this row, then continue with the remaining rows downwards
                   paste(in[0]);
                 if (in.length >1 && down!=null) down.paste(pop(in));
            } 
       /**
        * Keeps the fish and shark counts in step by removing the old state and adding the new one;
        * values other than 1 or 2 change no count. Each step pops, so a row of n values copies
        * about n²/2 elements.
        */
       public void paste(int [] in)
            {   // paste first value into this cell, then continue with the rest of the row to the right
               if (state==1) earth.numFishes--;
               if (state==2) earth.numSharks--;
               state=(byte)in[0];
               // Matching newState keeps the pasted value through the next commit pass.
               newState=state;
               if (state==1) earth.numFishes++;
               if (state==2) earth.numSharks++;
               initVals();
               earth.grid[x][y]= state;
               if (in.length >1 && right!=null) right.paste(pop(in));
            }

         
        
    public static void setTime(timer inn)
        {
            globaltime=inn;
        }

    public static void setUniverse(universe inn)
        {
            earth=inn;
        }

    /**
     * Links both ways, unlike setdown and setright, which set only this cell's pointer.
     */
    public void setleft(cell inn)
        {   left=inn;
            left.right = this;
        }
    public void setup(cell inn)
        {   up=inn;
            up.down = this;
        }

    public void setdown(cell inn)
        {   
            down=inn;
        }
    public void setright(cell inn)
        {
            right=inn;
        }

    /**
     * posType keeps its default 0, the upper-left position.
     */
    public cell()
        {
            state=0;
            newState=0;
            initVals();
        }

    /**
     * pregnancy and starving keep Java's default 0, the same values initVals sets.
     */
    public cell(int POSTYPE)
        {
            posType = POSTYPE;
            state=0;
            newState=0;
        }

    public void changeState()
        {
        	// Cycles 0, 1, 2 and back to 0; newState and the population counts follow, as in paste.
        	if (state==1) earth.numFishes--;
        	if (state==2) earth.numSharks--;
        	state++;
            if (state==maxstate)
               {
               	state=0;
               }
            newState=state;
            if (state==1) earth.numFishes++;
            if (state==2) earth.numSharks++;
            earth.grid[x][y]=state;
        }
        
    public void switchs()
        {
            changeState();
        }
}
